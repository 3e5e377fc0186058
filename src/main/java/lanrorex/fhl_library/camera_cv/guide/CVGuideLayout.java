/*
 * Shows a step-by-step guide overlay: a translucent dark layer with a rounded-rectangle hole and a
 * tips card for the current step. setGuideList stores the steps and resets to the first. Each tap
 * on the OK card advances currentIndex and either moves the card and text or, past the last step,
 * calls onGuideEnd. onDraw reads the same currentIndex to cut the hole, so the card and the hole
 * follow one step.
 */
package lanrorex.fhl_library.camera_cv.guide;

import lanrorex.fhl_library.camera_cv.R;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;

public class CVGuideLayout extends FrameLayout {
    private Paint mPaint;
    private int currentIndex = 0;
    private List<CVGuideBean> highLights;
    private CardView card_content;
    private TextView tv_guide_tips;
    private TextView tv_guide_num;
    private CardView card_guide_ok;
    private GuideListener guideListener;
    public interface GuideListener{
        void onGuideEnd();
    }
    public void setGuideListener(GuideListener listener){
        guideListener = listener;
    }
    public CVGuideLayout(Context context){
        this(context,null);
    }
    public CVGuideLayout( Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    public CVGuideLayout(Context context,AttributeSet attrs,int defStyle){
        super(context,attrs,defStyle);
        // Inflates the guide card layout as this view's children before init looks them up by id.
        inflate(context, R.layout.cv_guide_content_layout,this);
        init();
    }
    private void init(){
        card_content = findViewById(R.id.card_content);
        tv_guide_tips = findViewById(R.id.tv_guide_tips);
        tv_guide_num = findViewById(R.id.tv_guide_num);
        card_guide_ok = findViewById(R.id.card_guide_ok);
        card_guide_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the last step currentIndex stays at highLights.size(), so drawHighlights
                // skips the hole; this view does not hide itself here.
                currentIndex++;
                if (currentIndex >= highLights.size()){
                    if (guideListener != null) guideListener.onGuideEnd();
                }else {
                    updateGuide();
                }
            }
        });
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // CLEAR erases the layer's pixels under the shape, so the drawn rounded rectangle becomes
        // a transparent hole in the dark overlay.
        PorterDuffXfermode porterDuffXfermode =
                new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mPaint.setXfermode(porterDuffXfermode);
        mPaint.setMaskFilter(new BlurMaskFilter(10,BlurMaskFilter.Blur.SOLID));
        // The software layer lets the clear act on this view's own layer, and
        // setWillNotDraw(false) is needed because a FrameLayout otherwise skips onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        setWillNotDraw(false);
    }

    /**
     * The list must hold at least one step, because updateGuide reads index 0 at once.
     */
    public void setGuideList(List<CVGuideBean> list){
        this.highLights = list;
        currentIndex = 0;
        updateGuide();
    }
    private void updateGuide(){
        CVGuideBean guideBean = highLights.get(currentIndex);
        // The cast requires card_content's parent to supply margin layout params; the step's
        // margins place the card within that parent.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) card_content.getLayoutParams();
        layoutParams.topMargin = guideBean.getMarginTop();
        layoutParams.leftMargin = guideBean.getMarginLeft();
        card_content.setLayoutParams(layoutParams);
        tv_guide_tips.setText(guideBean.getGuideText());
        // The integer sum is formed before the string join, so step index 0 of 3 shows 1/3.
        tv_guide_num.setText(currentIndex + 1 + "/" + highLights.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#9E000000"));
        drawHighlights(canvas);
    }
    private void drawHighlights(Canvas canvas){
        if(highLights == null || currentIndex >= highLights.size()) return;
        CVGuideBean cvGuideBean = highLights.get(currentIndex);
        canvas.drawRoundRect(cvGuideBean.getGuideRect(),cvGuideBean.getRectRadius(),cvGuideBean.getRectRadius(),mPaint);
    }

}
