/*
 * JPush tag and alias callback for LoginActivity that ignores the result code, alias and tag set
 * passed to gotResult.
 */
package com.fenberex.app.blk.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class EmptyTagAliasCallback implements TagAliasCallback {
    final LoginActivity activity;

    EmptyTagAliasCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }
}
