/*
 * Turns a camera or gallery activity result into a bitmap, saves it as one JPEG and reports it to
 * an ImagePickerListener. A page starts one of the intents, forwards its onActivityResult here,
 * and calls release when it is done. handleResult decodes the image, writes the output file and
 * then fires the callbacks. Because the picker is a process-wide singleton, every page shares the
 * same output file.
 */
package library.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像选取：拍照或从相册选图。结果缩小后写入同一个输出文件，再交还发起的页面。
 * 拍照返回缩略图（Intent 的 "data"），相册返回图片 Uri，据此区分两种结果。
 */
public class ImagePicker {

	private static final int MAX_SIDE = 480;
	/**
	 * Created lazily, under the class lock, in getInstance.
	 */
	private static ImagePicker instance;
	private File imageFile;

	public static synchronized ImagePicker getInstance() {
		if (instance == null) {
			instance = new ImagePicker();
		}
		return instance;
	}

	public Intent getCameraIntent() {
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	}

	public Intent getGalleryIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		return intent;
	}

	public Intent takePhotoIntent() {
		return getCameraIntent();
	}

	public Intent getTakePhotoIntent() {
		return getCameraIntent();
	}

	public Intent pickPhotoIntent() {
		return getGalleryIntent();
	}

	public Intent getPickPhotoIntent() {
		return getGalleryIntent();
	}

	/**
	 * 输出文件；尚未选图时不存在
	 */
	public File getImageFile() {
		if (imageFile == null) {
			imageFile = new File(AppContext.get().getFilesDir(), "picked_image.jpg");
		}
		return imageFile;
	}

	public File getOutputFile() {
		return getImageFile();
	}

	public void onActivityResult(ImagePickerListener listener, int requestCode, int resultCode, Intent data) {
		handleResult(listener.getActivityContext(), listener, requestCode, resultCode, data);
	}

	public void onActivityResult(Fragment fragment, ImagePickerListener listener, int requestCode,
			int resultCode, Intent data) {
		handleResult(fragment.getActivity(), listener, requestCode, resultCode, data);
	}

	/**
	 * 只处理拍照、相册的请求（160、161）
	 */
	private void handleResult(Activity activity, ImagePickerListener listener, int requestCode,
			int resultCode, Intent data) {
		if (requestCode != 160 && requestCode != 161) {
			return;
		}
		// Every result other than OK, including a user cancel, goes to onPickerCancelled.
		if (resultCode != Activity.RESULT_OK) {
			listener.onPickerCancelled();
			return;
		}
		try {
			Bitmap bitmap;
			if (data.getData() != null) {
				bitmap = decode(activity.getContentResolver(), data.getData());
			} else {
				// The camera thumbnail is used as returned, without the MAX_SIDE reduction.
				bitmap = (Bitmap) data.getExtras().get("data");
			}
			// Each pick overwrites the same file.
			FileOutputStream out = new FileOutputStream(getImageFile());
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			// The bitmap callback fires first, then the path callback, and both only after the
			// file is fully written and closed.
			listener.setAvatarBitmap(bitmap);
			listener.onImagePicked(getImageFile().getAbsolutePath());
		} catch (Exception e) {
			// Every failure ends here with one generic message, including a null result Intent or
			// a decode that returns null.
			e.printStackTrace();
			listener.onPickFailed("图片读取失败");
		}
	}

	/**
	 * 按 2 的幂缩小读入，使长边不超过 MAX_SIDE
	 */
	private Bitmap decode(ContentResolver resolver, Uri uri) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = resolver.openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		// The first pass reads only the bounds and uses up the stream, so a second stream is
		// opened for the real decode.
		in.close();
		int sampleSize = 1;
		// A 2000 px long side needs sample size 8, which gives about 250 px.
		while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		in = resolver.openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	/**
	 * 页面销毁时删除输出文件，下一个页面须重新选图
	 */
	public void release() {
		getImageFile().delete();
	}
}
