/*
 * Draws outlined text by keeping a second, unattached TextView whose paint strokes the glyphs in
 * the configured colour and width, and painting it onto the same canvas just before this view
 * paints its normal text. Text, layout params, measurement and layout are copied onto that inner
 * view, so both render the same string in the same bounds. Both views use the same font from the
 * app resources.
 */
package com.quatato.xmini.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.quatato.xmini.R;

public class StrokeTextView extends AppCompatTextView {

    private int mStrokeColor = Color.WHITE;//空心字外环的颜色。
    private float mStrokeWidth = 0.0f;//空心字的外环宽度
    private TextView borderText = null;//中间层，真正的空心字实现者

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Built with the same attributes, so it inherits text size and other styling from the
        // layout.
        borderText = new TextView(context, attrs, defStyle);
        //得到视图属性
        if (attrs != null) {
            // Stroke colour defaults to white and width to 0 when the attributes are not set.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            mStrokeColor = ta.getColor(R.styleable.StrokeTextView_strokeColor, Color.WHITE);
            mStrokeWidth = ta.getDimension(R.styleable.StrokeTextView_strokeWidth, 0f);
            ta.recycle();
        }
        init();
    }

    public void init() {
        TextPaint tp = borderText.getPaint();
        tp.setStrokeWidth(mStrokeWidth);//设置描边的宽度
        tp.setStyle(Paint.Style.STROKE);//设置描边样式
        borderText.setTextColor(mStrokeColor);//设置边的颜色
        // Gravity is copied once here; later gravity changes on this view do not reach the stroke
        // view.
        borderText.setGravity(getGravity());//设置对齐方式

        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.wencangshufang);
        borderText.setTypeface(typeface);
        setTypeface(typeface);
    }

    /**
     * The value is applied to the stroke paint directly, and invalidate redraws the outline at the
     * new width.
     */
    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        borderText.getPaint().setStrokeWidth(mStrokeWidth);
        invalidate();
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = borderText.getText();
        // The stroke view's text is refreshed whenever it differs from this view's text, so the
        // outline follows setText without a dedicated override.
        if (tt ==  null || !tt.equals(this.getText())) {
            borderText.setText(getText());
            this.postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The same measure specs are used so the stroke text wraps exactly as the fill text does.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first, so the normal fill text is painted over it and covers its
        // inner half.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }
}
