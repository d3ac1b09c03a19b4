/*
 * Every method has a default, so a page overrides only the names it uses, and each chain ends in
 * an empty method.
 */
package library.util;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * ImagePicker 的回调。各页面实现的方法名不同：每组里 ImagePicker 只调用第一个，
 * 未被覆盖的默认实现依次转给下一个同义方法。
 */
public interface ImagePickerListener {

	/** 选好的图片 */
	default void setAvatarBitmap(Bitmap bitmap) {
		onPhotoBitmap(bitmap);
	}

	default void onPhotoBitmap(Bitmap bitmap) {
		onImagePicked(bitmap);
	}

	/**
	 * This bitmap overload of onImagePicked ends the bitmap chain; the String overload starts the
	 * path chain.
	 */
	default void onImagePicked(Bitmap bitmap) {
	}

	/** 图片文件路径 */
	default void onImagePicked(String path) {
		onPhotoPath(path);
	}

	default void onPhotoPath(String path) {
	}

	/** 取消选择 */
	default void onPickerCancelled() {
		onPickCancel();
	}

	default void onPickCancel() {
		onPickCanceled();
	}

	default void onPickCanceled() {
	}

	/** 读取图片失败 */
	default void onPickFailed(String message) {
	}

	/** 发起选择的页面 */
	default Activity getActivityContext() {
		return getHostActivity();
	}

	default Activity getHostActivity() {
		return getActivity();
	}

	default Activity getActivity() {
		// A page that overrides none of the three activity methods gives handleResult a null
		// activity. Only gallery results then fail, and they are reported through onPickFailed.
		return null;
	}
}
