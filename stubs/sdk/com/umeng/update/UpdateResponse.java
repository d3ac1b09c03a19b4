// Stand-in for Umeng update's UpdateResponse (the update details; there are none here).
package com.umeng.update;

public class UpdateResponse {
}
