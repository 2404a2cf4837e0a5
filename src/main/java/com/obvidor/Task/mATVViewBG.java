/*
 * Shows an image cached in the app's cache directory as a background, falling back to a bundled
 * drawable. Each constructor stores its context and itself in static fields and then loads the
 * image at once, so a picture is chosen as soon as the view is built. Calling loadImage again
 * later picks up a file cached since then.
 */
package com.obvidor.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daleplaylatino.R;

import java.io.File;

public class mATVViewBG extends ImageView {
	
	/**
	 * Static, so it always refers to the most recently constructed instance, and every loadImage
	 * call draws into that view, whichever instance it is called on.
	 */
	private static ImageView mImageView;
	public static Context mContext;
	
	public mATVViewBG(Context context) {
		super(context);
		mContext = context;
		mImageView = this;
		init(context);
	}
	
	public mATVViewBG(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mImageView = this;
		init(context);
	}
	
	public mATVViewBG(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		mImageView = this;
		init(context);
	}
	
	private void init(Context context) {
		loadImage();
	}
	
	public void loadImage() {
		
		try {	
			File fileDir = mContext.getCacheDir();
			
			File oldImgFile = new File(fileDir, "old_image1.jpg");
		    File imgFile = new File(fileDir, "image1.jpg");		    
		    
		    // Prefer the previously cached image, then the fresh one, then the bundled background
		    if(oldImgFile.exists()){
		    	// decodeFile returns null for an undecodable file, which shows the background instead
		    	Bitmap myBitmap = BitmapFactory.decodeFile(oldImgFile.toString());
		    	if (myBitmap == null) {
		    		mImageView.setImageResource(R.drawable.carlos_ae_7a);
		    	} else {
		    		mImageView.setImageBitmap(myBitmap);
		    	}
		    } else if(imgFile.exists()) {
		    	Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.toString());
		    	if (myBitmap == null) {
		    		mImageView.setImageResource(R.drawable.carlos_ae_7a);
		    	} else {
		    		mImageView.setImageBitmap(myBitmap);
		    	}
		    } else {
		    	mImageView.setImageResource(R.drawable.carlos_ae_7a);
		    }		    
		}
		catch (Exception e) {		
			mImageView.setImageResource(R.drawable.carlos_ae_7a);
		}
	}	
}
