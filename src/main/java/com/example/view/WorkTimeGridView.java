/*
 * Grid sized from the screen width split into sevenths. Construction fixes eight columns, 1px
 * spacing and a left padding, and measurement forces an exact height. Both steps cast the context
 * to Activity, so the view must be created or inflated with an Activity context.
 */
package com.example.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

public class WorkTimeGridView extends GridView {
	
	Context mContext;

	public WorkTimeGridView(Context context) {
		super(context);
		mContext = context;
		this.setGirdView();
	}

	public WorkTimeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		this.setGirdView();
	}

	public WorkTimeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		this.setGirdView();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		WindowManager wm = ((Activity) mContext).getWindowManager();
		Display display = wm.getDefaultDisplay();
		// Example at 1080px wide: cellw = 154, cellh = 184.8 and l = 231.0, so the forced height
		// is (int)(184.8 + 693.0) = 877. The width is left to the parent's spec.
		int cellw = display.getWidth() / 7;
		double cellh = cellw * 1.2;
		double l = cellw * 1.5;
		int heightSpec = MeasureSpec.makeMeasureSpec((int) (cellh + l * 3),
				MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightSpec);
	}

	private void setGirdView() {

		// 设置GridView参数
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(params);
		this.setNumColumns(8);// 设置每行列数
		this.setVerticalSpacing(1);// 垂直间隔
		this.setHorizontalSpacing(1);// 水平间隔
		WindowManager wm = ((Activity) mContext).getWindowManager();
		Display display = wm.getDefaultDisplay();
		int cellwidth = display.getWidth() / 7;
		// These are the pixels left over from the integer division, halved. For 1080px, 1080 -
		// 154*7 = 2, which gives a left padding of 1.
		int contentwidth = display.getWidth()-cellwidth*7;
		int padding = contentwidth/2;
		this.setPadding(padding, 0, 0, 0);// 设置边距(与内容区有关，内容区是手机宽度的7等分距)
		
	}

}
