/*
 * Lets the user take a photo or pick gallery images, optionally crops one to a given aspect ratio,
 * and returns JPEG files in the app's external cache. A click requests permissions, and the
 * permission result starts the camera or the PictureSelector gallery and hides the dialog.
 * onActivityResult then sends the returned URIs to startCrop, whose result comes back through
 * onActivityResult, or straight to compressUris. compressUris and onCancel both dismiss and report
 * to the parent fragment if it is a PhotoPickerListener, otherwise to the activity if it is one.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.ui.base.BaseDialogFragment;
import app.live.overlay.ImageEngineFactory;
import app.ui.toast.BitmapDownsampler;
import app.display.AppUtils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.utils.Aspect;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoDialogFragment extends BaseDialogFragment
{
	/**
	 * Request codes given to startActivityForResult and matched in onActivityResult; rc_crop_photo
	 * is also handed to uCrop.
	 */
	private static final int rc_take_photo = 0;
	private static final int rc_choose_photo = 1;
	private static final int rc_crop_photo = 2;

	/**
	 * compressUris calls onPhotoSelected and onCancel calls onPhotoSelectionCancelled, on the
	 * parent fragment first and on the activity only if the parent is not a listener.
	 */
	public interface PhotoPickerListener
	{
		void onPhotoSelected(ChoosePhotoDialogFragment fragment, File[] files);
		void onPhotoSelectionCancelled(ChoosePhotoDialogFragment fragment);
	}

	/**
	 * count limits gallery multi-select and is used only without cropping; a null aspects turns
	 * cropping off; maxWidth and maxHeight go to the BitmapDownsampler.
	 */
	public static ChoosePhotoDialogFragment newInstance(int count, Aspect[] aspects, int maxWidth, int maxHeight)
	{
		ChoosePhotoDialogFragment fragment = new ChoosePhotoDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("count", count);
		bundle.putParcelableArray("aspects", aspects);
		bundle.putInt("maxWidth", maxWidth);
		bundle.putInt("maxHeight", maxHeight);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override public int getLayoutId()
	{
		return R.layout.dialog_choose_photo;
	}

	/**
	 * Copied from the arguments in onCreate; a missing int key reads as 0 and a missing aspects
	 * array as null.
	 */
	public int selectCount;
	public Parcelable[] aspects;
	public int maxWidth;
	public int maxHeight;
	/**
	 * Set just before the camera or the cropper is launched, and read back when that activity
	 * returns its result.
	 */
	public Uri cameraUri;
	public Uri cropUri;

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null)
		{
			selectCount = bundle.getInt("count");
			aspects = bundle.getParcelableArray("aspects");
			maxWidth = bundle.getInt("maxWidth");
			maxHeight = bundle.getInt("maxHeight");
		}
	}

	@Override public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The dialog exists by this point, so its window can be made full width, wrap its height
		// and sit at the bottom.
		Window window = getDialog().getWindow();
		if (window != null)
		{
			WindowManager.LayoutParams wlp = window.getAttributes();
			wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
			wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			wlp.gravity = Gravity.BOTTOM;
			window.setAttributes(wlp);
			window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		switch (requestCode)
		{
			case rc_take_photo:
			{
				if (resultCode == Activity.RESULT_OK)
				{
					// Without aspect ratios the photo is compressed at once; with them it goes to
					// uCrop, and its result comes back later as rc_crop_photo.
					if (aspects == null)
					{
						compressUris(new Uri[] {cameraUri});
					}
					else
					{
						startCrop(cameraUri);
					}
				}
				else
				{
					// Any result other than OK, such as backing out of the camera, dismisses the
					// dialog and reports a cancellation.
					onCancel();
				}
				break;
			}
			case rc_choose_photo:
			{
				if (resultCode == Activity.RESULT_OK && intent != null)
				{
					List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
					ArrayList<Uri> uris = new ArrayList<>();
					for (LocalMedia media : selectList)
					{
						// Each picked item becomes a MediaStore images content URI built from its
						// id; for example, id 42 gives the external images URI with /42 appended.
						uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.getId()));
					}

					// An empty selection is handled like a cancel.
					if (uris.size() == 0)
					{
						onCancel();
						break;
					}

					if (aspects == null)
					{
						Uri[] array = new Uri[uris.size()];
						for (int i = 0; i < array.length; i++)
						{
							array[i] = uris.get(i);
						}
						compressUris(array);
					}
					else
					{
						// With aspects set the gallery ran in single mode, so only the first URI
						// is cropped.
						startCrop(uris.get(0));
					}
				}
				else
				{
					onCancel();
				}
				break;
			}
			case rc_crop_photo:
			{
				if (resultCode == Activity.RESULT_OK)
				{
					// The cropped output, not the source photo, is what gets compressed.
					compressUris(new Uri[] {cropUri});
				}
				else
				{
					onCancel();
				}
				break;
			}
		}
	}

	/**
	 * A back press or an outside touch also reports a cancellation to the listener.
	 */
	@Override public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);

		onCancel();
	}

	@OnClick(R.id.ll_camera) public void onLlTakePhotoClicked()
	{
		// Code 0 must match the first case in onRequestPermissionsResult; the order camera then
		// storage matters because the handler checks grantResults[0] and grantResults[1] in that
		// order.
		requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
	}

	@OnClick(R.id.ll_album) public void onLlChoosePhotoClicked()
	{
		// Code 2 must match the gallery case in onRequestPermissionsResult.
		requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			case 0:
			{
				// An interrupted request can return an empty array; then nothing is launched and
				// the dialog stays open.
				if (grantResults.length > 1)
				{
					if (grantResults[0] != PackageManager.PERMISSION_GRANTED)
					{
						showPermissionRationale(permissions[0], getString(R.string.permission_tip));
					}
					else if (grantResults[1] != PackageManager.PERMISSION_GRANTED)
					{
						showPermissionRationale(permissions[1], getString(R.string.permission_tip_write_storage));
					}
					else
					{
						// start camera
						cameraUri = AppUtils.getFileUri(getContext(), createTempImageFile());
						// EXTRA_OUTPUT makes the camera write the full image into a new temp file
						// at cameraUri instead of returning a thumbnail.
						Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
								.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
						startActivityForResult(takePictureIntent, rc_take_photo);
						// Hidden rather than dismissed so that the fragment stays attached to
						// receive onActivityResult.
						getDialog().hide();
					}
				}
				break;
			}
			case 2:
			{
				if (grantResults.length > 0)
				{
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
					{
						// start gallery
						PictureSelectionModel model = PictureSelector.create(this)
								.openGallery(PictureMimeType.ofImage())
								.imageEngine(ImageEngineFactory.create())
								.theme(R.style.picture_style)
								.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
								.isCamera(false);
						// For example, count 3 with no aspects allows up to 3 picks, while any
						// aspects, or a count of 1 or less, forces single selection.
						if (aspects == null && selectCount > 1)
						{
							model.maxSelectNum(selectCount).selectionMode(PictureConfig.MULTIPLE);
						}
						else
						{
							model.selectionMode(PictureConfig.SINGLE);
						}
						model.forResult(rc_choose_photo);
						getDialog().hide();
					}
					else
					{
						showPermissionRationale(permissions[0], getString(R.string.permission_tip_write_storage));
					}
				}
				break;
			}
		}
	}

	public final void compressUris(Uri[] uris)
	{
		// The dialog is dismissed before any file is written; decoding and writing run on the
		// calling thread.
		dismiss();

		File[] files = new File[uris.length];
		for (int i = 0; i < files.length; i++)
		{
			// Each URI gets a new temp file; on an IOException the stack trace is printed and that
			// File still stays in the array given to the listener.
			File file = files[i] = createTempImageFile();
			try (InputStream in = getContext().getContentResolver().openInputStream(uris[i]))
			{
				Bitmap bitmap = new BitmapDownsampler().decodeSampled(
						in, maxWidth, maxHeight);
				try (FileOutputStream out = new FileOutputStream(file))
				{
					// Written as JPEG at quality 100; the bitmap is recycled once it has been
					// written.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				}
				bitmap.recycle();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// If neither the parent fragment nor the activity is a PhotoPickerListener, the files are
		// not reported to anyone.
		Fragment listener = getParentFragment();
		if (listener instanceof PhotoPickerListener)
		{
			((PhotoPickerListener) listener).onPhotoSelected(this, files);
		}
		else
		{
			FragmentActivity activity = getActivity();
			if (activity instanceof PhotoPickerListener)
			{
				((PhotoPickerListener) activity).onPhotoSelected(this, files);
			}
		}
	}

	public final File createTempImageFile()
	{
		// Files go in a tmp folder under the external cache, named by the current time in
		// milliseconds plus .jpg; mkdirs does nothing when the folder already exists.
		File parentDir = new File(getContext().getExternalCacheDir(), "tmp");
		parentDir.mkdirs();
		return new File(parentDir, System.currentTimeMillis() + ".jpg");
	}

	public final void startCrop(Uri uri)
	{
		UCrop.Options options = new UCrop.Options();
		options.setStatusBarColor(0xFF393A3E);
		options.setToolbarColor(0xFF393A3E);
		options.setNavBarColor(0xFF393A3E);
		options.setToolbarWidgetColor(0xFFFFFFFF);
		// Called only when aspects is non-null; each Aspect becomes a uCrop ratio, labelled "4 :
		// 3" when ratioX is 4 and ratioY is 3.
		AspectRatio[] ratios = new AspectRatio[aspects.length];
		for (int i = 0; i < ratios.length; i++)
		{
			int x = ((Aspect) aspects[i]).ratioX;
			int y = ((Aspect) aspects[i]).ratioY;
			ratios[i] = new AspectRatio(x + " : " + y, x, y);
		}
		// Index 0 makes the first ratio the one selected when the cropper opens.
		options.setAspectRatioOptions(0, ratios);
		// With several ratios the bottom controls stay visible so the user can switch between
		// them; with only one, they are hidden and rotation is turned off.
		if (ratios.length > 1)
		{
			options.setHideBottomControls(false);
			options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ALL, UCropActivity.SCALE);
		}
		else
		{
			options.setHideBottomControls(true);
			options.setRotateEnabled(false);
		}

		// The crop output goes to a new temp file, and its URI is kept for the rc_crop_photo
		// result.
		cropUri = Uri.fromFile(createTempImageFile());
		UCrop.of(uri, cropUri).withOptions(options).start(getContext(), this, rc_crop_photo);
	}

	public final void onCancel()
	{
		// Dismisses first, then looks up the listener the same way compressUris does.
		dismiss();
		Fragment listener = getParentFragment();
		if (listener instanceof PhotoPickerListener)
		{
			((PhotoPickerListener) listener).onPhotoSelectionCancelled(this);
		}
		else
		{
			FragmentActivity activity = getActivity();
			if (activity instanceof PhotoPickerListener)
			{
				((PhotoPickerListener) activity).onPhotoSelectionCancelled(this);
			}
		}
	}
}
