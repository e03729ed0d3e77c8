/*
 * WipeBrush keeps an offscreen ARGB bitmap that callers erase by drawing strokes with the shared
 * paint and canvas, and it reports how much of that bitmap has been cleared. The constructor
 * registers the brush with the host and starts a private worker thread. Next, parse reads the
 * attributes, setAdView supplies the view, and init builds the paint and the bitmap; init needs
 * the weight, xfermode name and view set by those two steps. Each scheduleCheck call queues a
 * pixel scan on the worker, which saves progress and sets finished once the clear percentage is
 * met. release undoes the registration, stops the worker and recycles the bitmap.
 */
package app.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zk.adengine.lk_view.AdView;

import org.xmlpull.v1.XmlPullParser;

import param.WipeParam;
import effect.XfermodeFactory;
import image.BitmapSource;
import engine.AdContext;

public class WipeBrush implements WipeParam.ParamListener
{
    private AdView adView;
    private String wipeName;
    private int color;
    private String xfermodeName;
    private boolean recycled;
    private Canvas canvas;
    private Bitmap bitmap;
    private boolean bitmapDrawn;
    private WipeParam weight,clearPercent;
    public AdContext host;
    public Paint paint;
    private volatile boolean finished =false;
    private HandlerThread workThread;
    private Handler workHandler;
    // Counts fully transparent pixels and marks the brush finished once the clear percentage is reached
    private Runnable pixelChecker = new Runnable() {
        @Override
        public void run() {
            // The scan locks the brush, as release does, so the bitmap can't be recycled while its
            // pixels are being read.
            synchronized (WipeBrush.this) {
            if (bitmap==null||bitmap.isRecycled()|| adView==null){
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int targetCount = width * height;
            float totalCount = (float) targetCount;
            float transparentCount = 0L;

            int[] pixels = new int[targetCount];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The outer loop walks columns and the inner loop walks rows, so col * width + row is
            // the row-major index of every pixel, each taken once; only the value 0, fully
            // transparent black, is counted.
            for (int row = 0; row < width; ++row) {
                for (int col = 0; col < height; ++col) {
                    int index = col * width + row;
                    if (pixels[index] == 0) {
                        transparentCount += 1.0F;
                    }
                }
            }
            float transCount = transparentCount;
            // With no transparent pixels nothing is saved, so the stored progress keeps its old
            // value.
            if (transCount > 0 && totalCount > 0) {
                // The percentage is truncated, for example 2399 of 4000 cleared gives 59, which
                // stays below the default threshold of 60.
                int percent = (int) ((transCount * 100 / totalCount));
                saveProgress(percent);
                float percPercent = clearPercent.getValue();
                if (percent >= percPercent){
                    finished=true;
                    // postInvalidate is used because this code runs on the worker thread, not the
                    // UI thread.
                    adView.postInvalidate();
                    saveProgress(100);
                }
            }
            }

        }
    };
    private void saveProgress(int percent){
        // Progress is stored only for a named brush, as a decimal string under the name plus
        // ".wipe".
        if(!TextUtils.isEmpty(wipeName)){
            host.storage.save(wipeName+".wipe",(percent+""));
        }
    }
    @Override
    public void onParamChanged(String name, float value)
    {
        if(name==null){
            return;
        }
        // Only weight changes are applied live; clear_percent is read again at the next scan.
        if(name.equals("weight")){
            if(weight!=null){
                paint.setStrokeWidth(value);
            }
        }
    }

    public Bitmap getWipeBitmap()
    {
        // The source is copied lazily if it had no bitmap during init; once copied it is never
        // redrawn, so strokes already made stay erased.
        if(!bitmapDrawn){
            Bitmap sour = adView.source.getBitmap();
            if(sour!=null){
                canvas.drawBitmap(sour,0,0,null);
                bitmapDrawn=true;
            }
        }
        return bitmap;
    }

    public void scheduleCheck(){
        // Pending scans are dropped first, so a quick run of calls yields a single scan 50 ms
        // after the last one.
        workHandler.removeCallbacksAndMessages(null);
        workHandler.postDelayed(pixelChecker,50);
    }

    public void setAdView(AdView view)
    {
        adView = view;
    }
    public void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setAlpha(0);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(weight.getValue());
        paint.setXfermode(XfermodeFactory.create(xfermodeName));
        BitmapSource bmpSource = this.adView.source;
        if (bmpSource != null)
            {
                this.bitmap = Bitmap.createBitmap(bmpSource.getWidth(), this.adView.source.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(this.bitmap);
                // A color of 0 counts as unset and falls back to the source image; with no source,
                // bitmap and canvas stay null.
                if(color!=0){
                    canvas.drawColor(color);
                    bitmapDrawn = true;
                }
                else{
                    Bitmap sour = this.adView.source.getBitmap();
                    if(sour!=null){
                        canvas.drawBitmap(sour,0,0,null);
                        bitmapDrawn = true;
                    }
                }
            }
        adView.invalidate();
    }

    public Canvas getCanvas()
    {
        return canvas;
    }
    public void release(){
        // Repeat calls do nothing after the first release.
        if(recycled){
            return;
        }
        host.listeners.remove(this);
        // The worker is stopped before recycling, and the lock then waits for any scan already
        // running.
        workHandler.removeCallbacksAndMessages(null);
        workThread.quit();
        synchronized (this) {
            if(bitmap!=null&&!bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        canvas=null;
        recycled=true;
    }
    public Paint getPaint()
    {
        return paint;
    }
    public boolean isFinished()
    {
        return finished;
    }
    public boolean parse(XmlPullParser xml){
        try{
            wipeName = xml.getAttributeValue(null,"name");
            String weightText=xml.getAttributeValue(null,"weight");
            // The defaults are 0 for weight and 60 for clear_percent when an attribute is missing.
            weight = new WipeParam(host,"weight",weightText,0,this,true);
            String clearPercentText=xml.getAttributeValue(null,"clear_percent");
            clearPercent = new WipeParam(host,"clear_percent",clearPercentText,60,this,false);
            String colorText = xml.getAttributeValue(null,"color");
            String xfermode=xml.getAttributeValue(null,"xfermode");
            if(!TextUtils.isEmpty(colorText)){
                color= Color.parseColor(colorText);
            }
            // Clamp the clear percentage; zero falls back to the default of 60
            if(clearPercent.getValue()>100){
                clearPercent.setValue(100);
            }
            else if(clearPercent.getValue()==0){
                clearPercent.setValue(60);
            }
            if(!TextUtils.isEmpty(xfermode)){
                xfermodeName=xfermode;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // True is returned even when parsing throws; values parsed before the failure are kept.
        return true;
    }
    public WipeBrush(AdContext ctx){
        host=ctx;
        ctx.listeners.add(this);
        workThread = new HandlerThread("brush_paint");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
    }
}
