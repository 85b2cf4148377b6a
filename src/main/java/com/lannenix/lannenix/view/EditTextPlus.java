/*
 * Extends an EditText with a clear icon drawn at its right edge while the text is not blank. When
 * endIconMode is 1, it adds a second icon to the left that switches the text between masked and
 * plain. The constructor reads sizes and icons from styled attributes, derives totalEndPadding and
 * decodes the bitmaps. onMeasure reserves that padding, onTextChanged decides whether the clear
 * icon shows, onDraw paints the icons over the text, and onTouchEvent maps a finger-up position to
 * clearing or toggling.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.ui.ResourceIdArrays;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.lannenix.lannenix.R;

/**
 * 增强功能的EditText
 * 新增了一键清空EditText内容的小图标
 */
public class EditTextPlus extends AppCompatEditText {
	public Context context;

	public Paint paint;

	public Bitmap clearIconBitmap;      //清除按钮的图标（位图）
	public Bitmap passwordIconBitmap;   //当前显示的密码切换按钮图标（位图）
	public Bitmap passwordOnBitmap;     //密码显示（明文）
	public Bitmap passwordOffBitmap;    //密码隐藏（暗文）

	public boolean clearIconVisible;//清除按钮是否显示

	public boolean passwordVisible;   //密码是否以明文显示
	public int endIconMode;           //结束图标展示模式 0:仅清除按钮(默认)   1:清除按钮和密码可见切换按钮
	public int clearIconRes;          //清除按钮
	public int passwordOnRes;         //密码切换按钮图标（明文）
	public int passwordOffRes;        //密码切换按钮图标（暗文）

	public int iconWidth;           //清除按钮宽高
	public int iconHeight;

	public int iconSpacing;         //离两个图标之间的间距
	public int endPadding;          //离右侧边距


	public int passwordMarginStart; //密码按钮左边距
	public int passwordMarginEnd;   //密码按钮右边距
	public int passwordIconWidth;   //密码按钮宽度
	public int passwordIconHeight;  //密码按钮高度

	public int totalEndPadding;
	public EditTextPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		endIconMode = 0;
		clearIconRes = R.mipmap.close_circle;
		passwordOnRes = R.mipmap.password_on;
		passwordOffRes = R.mipmap.password_off;
		// Defaults are pixels converted from dp; any attribute present below overrides them.
		iconWidth = iconHeight = (int) AppUtils.dpToPx(getContext(), 18);
		iconSpacing = endPadding = (int) AppUtils.dpToPx(getContext(), 10);
		passwordIconWidth = passwordIconHeight = (int) AppUtils.dpToPx(getContext(), 22);
		passwordMarginStart = passwordMarginEnd = (int) AppUtils.dpToPx(getContext(), 10);

		//获取自定义属性
		final TypedArray ta = this.context.obtainStyledAttributes(attrs, ResourceIdArrays.buttonAttrs);
		// getIndex returns the position within ResourceIdArrays.buttonAttrs, so the case numbers
		// must follow that array's order; positions without a case are ignored.
		int indexCount = ta.getIndexCount();
		for(int i = 0; i < indexCount; i++){//遍历所有属性
			int index = ta.getIndex(i);
			switch (index){
				case 0://清除按钮高度
					iconHeight = ta.getDimensionPixelOffset(index, iconHeight);
					break;

				case 1://清除按钮、密码按钮间距
					iconSpacing = ta.getDimensionPixelOffset(index, iconSpacing);
					break;

				case 2://离右侧 padding
					endPadding = ta.getDimensionPixelOffset(index, endPadding);
					break;

				case 3://清除按钮图标
					clearIconRes = ta.getResourceId(index, R.mipmap.close_circle);
					break;

				case 4://清除按钮图标宽度
					iconWidth = ta.getDimensionPixelOffset(index, iconWidth);
					break;

				case 5:
					endIconMode = ta.getInteger(index, 0);
					break;

				case 6://密码切换图标（暗文）
					passwordOffRes = ta.getResourceId(index, R.mipmap.password_off);
					break;

				case 7://密码切换图标（明文）
					passwordOnRes = ta.getResourceId(index, R.mipmap.password_on);
					break;

				case 8://密码切换图标高度
					passwordIconHeight = ta.getDimensionPixelOffset(index, passwordIconHeight);
					break;

				case 9://密码切换图标左边距
					passwordMarginStart = ta.getDimensionPixelOffset(index, passwordMarginStart);
					break;

				case 10://密码切换图标右边距
					passwordMarginEnd = ta.getDimensionPixelOffset(index, passwordMarginEnd);
					break;

				case 11://密码切换图标宽度
					passwordIconWidth = ta.getDimensionPixelOffset(index, passwordIconWidth);
					break;

			}
		}
		ta.recycle();//回收

		// Right padding reserved for the icons. With the default sizes, mode 0 needs 10 + 18 + 10
		// = 38 dp, and mode 1 adds 10 + 22 + 10 for 80 dp.
		if(endIconMode == 0){
			totalEndPadding = iconSpacing + iconWidth + endPadding;
		}else{
			totalEndPadding = iconSpacing + iconWidth + endPadding + passwordMarginStart + passwordIconWidth + passwordMarginEnd;
		}

		//创建画笔
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		//加载图片
		clearIconBitmap = BitmapFactory.decodeResource(getResources(), clearIconRes);
		// The password bitmaps exist only if endIconMode is 1 at this point; the field starts
		// masked, so the off icon is shown first.
		if(endIconMode == 1){
			passwordOnBitmap = BitmapFactory.decodeResource(getResources(), passwordOnRes);
			passwordIconBitmap = passwordOffBitmap = BitmapFactory.decodeResource(getResources(), passwordOffRes);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(clearIconVisible){
			//绘制清空按钮，坐标相对于EditText本身
			int left = getWidth() + getScrollX() - endPadding - iconWidth;
			int top = (getHeight() - iconHeight) / 2;
			int right = left + iconWidth;
			int bottom = top + iconHeight;

			Rect rect = new Rect(left, top, right, bottom);
			canvas.drawBitmap(clearIconBitmap, null, rect,paint);
		}

		if(endIconMode == 1){
			int left;
			int right;
			if(clearIconVisible){
				// The icon sits left of the clear icon while that is shown, or passwordMarginEnd
				// from the edge otherwise, so it slides right when the field is empty.
				left = getWidth() + getScrollX() - endPadding - iconWidth - iconSpacing - passwordMarginEnd - passwordIconWidth;
			}else{
				left = getWidth() + getScrollX() - passwordMarginEnd - passwordIconWidth;
			}
			right = left + passwordIconWidth;
			int top = (getHeight() - passwordIconHeight) / 2;
			int bottom = top + passwordIconHeight;

			Rect rect = new Rect(left, top, right, bottom);
			canvas.drawBitmap(passwordIconBitmap, null, rect,paint);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Applied on every measure, so any right padding set from layout or code is replaced with
		// totalEndPadding.
		setPadding(getPaddingLeft(), getPaddingTop(), totalEndPadding, getPaddingBottom());//设置右内边距，为图标留出位置
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		// Clear-icon visibility follows the text after every change, and invalidate redraws the
		// icons.
		if(AppUtils.isNotBlankText(text)){
			clearIconVisible = true;
		}else{
			clearIconVisible = false;
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			// The clear hit zone covers iconSpacing, the icon and endPadding up to the right edge.
			// With a 300 px width and 10, 18 and 10 px values, that is 262 < x < 300. The hit
			// tests use getX without scroll.
			if (clearIconVisible && (x > getWidth() - endPadding - iconWidth - iconSpacing) && (x < getWidth() )) {
				setText("");
				clearIconVisible = false;
				invalidate();
				// Returns at once so the same tap cannot also toggle the password.
				return super.onTouchEvent(event);
			}

			if(endIconMode == 1) {//点击隐藏、显示密码按钮，以切换密码明文、暗文的显示
				int left;
				int right;
				if (clearIconVisible) {//按钮按压区域
					// This hit zone includes both password margins and ends where the clear icon's
					// zone starts when that icon is shown.
					left = getWidth() - endPadding - iconWidth - iconSpacing - passwordMarginEnd - passwordIconWidth - passwordMarginStart;
					right = getWidth() - endPadding - iconWidth - iconSpacing;
				} else {
					left = getWidth() - passwordMarginEnd - passwordIconWidth - passwordMarginStart;
					right = getWidth();
				}
				if(x > left && x < right){
					// passwordVisible starts false, matching the masked icon chosen in the
					// constructor; the flag flips only after the new transformation is applied.
					if(passwordVisible) {//转为暗文密码
						passwordIconBitmap = passwordOffBitmap;
						setTransformationMethod(PasswordTransformationMethod.getInstance());
					}else{//转为明文密码
						setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置为明文
						passwordIconBitmap = passwordOnBitmap;
					}

					//切换“密码可见”按钮后，光标位置会跳到起始处，需要手动设置最后
					int length = getText().length();
					if(length > 0){
						setSelection(length);
					}

					passwordVisible = !passwordVisible;
					invalidate();
				}
			}
		}
		// Exceptions from the base touch handling are logged through AppUtils.logJsonError, and
		// the event is reported as consumed.
		try{
			return super.onTouchEvent(event);
		}
		catch(Exception ex){
			AppUtils.logJsonError("EditTextPlus", "onTouchEvent", Log.getStackTraceString(ex));
			return true;
		}
	}
}
