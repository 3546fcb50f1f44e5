package com.dralatec.traceback.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public final class ControlBar extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private boolean minimized = false;             // индикатор состояния минимизации

    private ImageButton cropButton;                // кнопка обрезки
    private ImageButton deleteButton;              // кнопка удаления
    private ImageButton minimizeButton;            // кнопка минимизации/восстановления

    private View.OnClickListener eraseListener;    // слушатель нажатия на кнопку удаления
    private View.OnTouchListener touchListener;    // слушатель касаний кнопки обрезки
    private MinimizeListener minimizeListener;     // слушатель событий минимизации/восстановления

    public ControlBar(Context context) {
        super(context);

        int padding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);

        // создаём и настраиваем кнопку обрезки (слева)
        cropButton = createButton(0, android.R.drawable.ic_menu_crop,
                padding, margin, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_VERTICAL);
        cropButton.setOnTouchListener(this);

        // создаём и настраиваем кнопку удаления (по центру)
        deleteButton = createButton(1, android.R.drawable.ic_menu_delete,
                padding, margin, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_VERTICAL);
        deleteButton.setOnClickListener(this);

        // создаём и настраиваем кнопку минимизации/восстановления (справа)
        minimizeButton = createButton(2, android.R.drawable.ic_media_next,
                padding, margin, RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        minimizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (minimizeListener != null) {
                    if (minimized) {
                        minimizeListener.onRestore();
                        minimized = false;
                    } else {
                        minimizeListener.onMinimize();
                        minimized = true;
                    }
                }
                v.setRotation(v.getRotation() + 180f);
            }
        });

        addView(cropButton);
        addView(deleteButton);
        addView(minimizeButton);

        // параметры компоновки самой панели управления
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    // метод для установки слушателя событий минимизации
    public final void setOnMinimizeListener(MinimizeListener listener) {
        minimizeListener = listener;
    }

    // переопределение метода установки слушателя касаний
    @Override
    public final void setOnTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
    }

    // метод для установки слушателя нажатия на кнопку удаления
    public final void setOnEraseButtonClicked(View.OnClickListener listener) {
        eraseListener = listener;
    }

    // вспомогательный метод для создания кнопок панели управления
    private ImageButton createButton(int index, int defaultIconResId, int padding, int margin, int... rules) {
        ImageButton btn = new ImageButton(getContext());
        btn.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? View.generateViewId() : btn.hashCode());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.leftMargin = margin;
        params.rightMargin = margin;
        for (int rule : rules) {
            params.addRule(rule);
        }
        btn.setLayoutParams(params);
        btn.setPadding(padding, padding, padding, padding);
        Drawable icon = DrawableLoader.loadDrawable(index);
        if (icon != null) {
            btn.setImageDrawable(icon);
        } else {
            btn.setImageResource(defaultIconResId);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            btn.setBackground(RippleDrawableFactory.createRippleDrawable());
        } else {
            btn.setBackgroundDrawable(RippleDrawableFactory.createRippleDrawable());
        }
        return btn;
    }

    // обрабатываем касание кнопки обрезки, передавая событие дальше клиенту, если он установил свой слушатель
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return touchListener != null && touchListener.onTouch(v, event);
    }

    // скрываем кнопки, позиция которых по X не больше заданной
    public final void updateButtonVisibility(float posX) {
        if (posX >= cropButton.getX()) {
            cropButton.setVisibility(GONE);
        } else {
            cropButton.setVisibility(VISIBLE);
        }
        if (posX >= deleteButton.getX()) {
            deleteButton.setVisibility(GONE);
        } else {
            deleteButton.setVisibility(VISIBLE);
        }
    }

    // обрабатываем нажатие на кнопку удаления и вызываем соответствующий слушатель
    @Override
    public final void onClick(View v) {
        if (eraseListener != null) {
            eraseListener.onClick(v);
        }
    }
}
