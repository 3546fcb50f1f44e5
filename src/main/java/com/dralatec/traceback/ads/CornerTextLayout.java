package com.dralatec.traceback.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * <p>Layout with a text label in each of its four corners.</p>
 */
@SuppressWarnings("UnusedDeclaration")
public final class CornerTextLayout extends RelativeLayout {

	private RelativeLayout.LayoutParams layoutParams;

	public TextView topLeftText;
	public TextView topRightText;
	public TextView bottomLeftText;
	public TextView bottomRightText;

	public CornerTextLayout(Context context) {
		super(context);

		// Set the layout's size based on the density of the device's screen.
		DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
		int textLayoutHeight = (int) (64 * displayMetrics.density + 0.5f);

		layoutParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				textLayoutHeight
		);
		this.setLayoutParams(layoutParams);
		int padding = (int) (8 * displayMetrics.density + 0.5f);
		setPadding(padding, padding, padding, padding);

		// Top left text label.
		topLeftText = createLabel(
				decodeText("").intern(),
				Gravity.START,
				18,
				Gravity.START,
				RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.ALIGN_PARENT_LEFT
		);
		addView(topLeftText);

		// Top right text label.
		topRightText = createLabel(
				decodeText("").intern(),
				Gravity.END,
				18,
				Gravity.END,
				RelativeLayout.ALIGN_PARENT_TOP,
				RelativeLayout.ALIGN_PARENT_RIGHT
		);
		addView(topRightText);

		// Bottom left text label.
		bottomLeftText = createLabel
				(decodeText("").intern(), Gravity.START,
						12,
						Gravity.START,
						RelativeLayout.ALIGN_PARENT_BOTTOM,
						RelativeLayout.ALIGN_PARENT_LEFT
				);
		addView(bottomLeftText);

		// Bottom right text label.
		bottomRightText = createLabel(
				decodeText("").intern(),
				Gravity.END,
				12,
				Gravity.END,
				RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.ALIGN_PARENT_RIGHT
		);
		addView(bottomRightText);
	}

	/**
	 * Creates a text label TextView element.
	 *
	 * @param label         Hint text of the label.
	 * @param labelGravity  Gravity of the text inside the label.
	 * @param textSize      Text size.
	 * @param layoutGravity Gravity of the label inside its parent.
	 * @param rules         RelativeLayout rules to apply to the layout params; the first two are used.
	 * @return a just-created TextView representing a label.
	 */
	private TextView createLabel(
			String label,
			int labelGravity,
			int textSize,
			int layoutGravity,
			int... rules) {

		TextView textView = new TextView(getContext());
		FrameLayout.LayoutParams layoutParams =
				new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = layoutGravity;

		RelativeLayout.LayoutParams relativeLayoutParams =
				new RelativeLayout.LayoutParams(layoutParams);
		for (int i = 0; i < 2; i++) {
			relativeLayoutParams.addRule(rules[i]);
		}

		textView.setTextColor(Color.WHITE);
		textView.setShadowLayer(2, 0, 0, Color.BLACK);
		textView.setHint(label);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		textView.setGravity(labelGravity);
		textView.setLayoutParams(relativeLayoutParams);

		return textView;
	}

	private static char sKeyA = '\u5d01';
	private static char sKeyB = '\ua739';
	private static char sKeyC = '\u9b57';
	private static char sKeyD = '\u4df6';

	// Decodes the text two characters at a time; the first decoded character holds the length.
	private static String decodeText(String enc) {
		char[] tt = enc.toCharArray();

		char[] out = new char[tt.length];
		char[] tmp = new char[2];
		for (int i = 0; i < tt.length; i += 2) {

			tmp[0] = tt[i];
			tmp[1] = tt[i + 1];

			Cipher2.decodePair(tmp, sKeyB, sKeyC, sKeyA, sKeyD);
			out[i] = tmp[0];
			out[i + 1] = tmp[1];
		}

		return new String(out, 1, out[0]);
	}
}
