/*
 * Rebuilds a saved template onto a DrawingBoardView. loadTemplate parses temp.json from the temp
 * path on a background thread. Back on the UI thread it applies the design size, extra pages, and
 * base and custom backgrounds, then sorts the items by level. It hands the items to
 * setTemplateItem, which adds them one at a time by taking the head of the list and calling itself
 * again. For brushes coloured with a bitmap it waits for Glide instead. The static isLoading flag
 * gates that chain, and the callback runs on failure, on cancellation, or once the list is used
 * up.
 */
package com.quatato.xmini.ui.edit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.core.content.res.ResourcesCompat;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatato.drawingboard.BoardColor;
import com.quatato.drawingboard.BoardColorShape;
import com.quatato.drawingboard.DrawingBoardView;
import com.quatato.drawingboard.entity.ItemBaseData;
import com.quatato.drawingboard.entity.ItemDrawingData;
import com.quatato.drawingboard.entity.SerializeData;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.drawingboard.item.BoardBitmap;
import com.quatato.drawingboard.item.BoardPath;
import com.quatato.drawingboard.item.BoardText;
import com.quatato.drawingboard.util.DataUtil;
import com.quatato.libcom.utils.ToastUtil;
import com.quatato.xmini.R;
import com.quatato.xmini.listener.Callback;
import com.quatato.xmini.utils.BitmapPool;
import com.quatato.xmini.utils.CommonUtil;
import com.quatato.xmini.utils.FileUtil;

import java.io.FileReader;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoadHandbookTemplateHelper {
    /**
     * Shared by every load. When it is false, setTemplateItem stops before the next item and does
     * not run the callback.
     */
    public static boolean isLoading;

    public static void setIsLoading(boolean isLoading) {
        LoadHandbookTemplateHelper.isLoading = isLoading;
    }

    public static void loadTemplate(DrawingBoardView boardView, Callback callback) {
        new AsyncTask<Void, Void, TemplateData>() {
            @Override
            protected TemplateData doInBackground(Void... voids) {
                try {
                    FileReader reader = new FileReader(FileUtil.INSTANCE.getTempPath() + "temp.json");
                    Gson gson = new Gson();
                    TemplateData templateData = gson.fromJson(reader, new TypeToken<TemplateData>() {
                    }.getType());
                    reader.close();
                    return templateData;
                } catch (Exception e) {
                    // Any failure to open or parse the file lands here and yields null, which
                    // onPostExecute reports with a toast.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(TemplateData templateData) {
                if (ObjectUtil.isNull(templateData)) {
                    ToastUtil.INSTANCE.showShort("模板加载失败");
                    // The callback still runs on failure, so the caller is notified whether or not
                    // the template loaded.
                    if (ObjectUtil.isNotNull(callback)) callback.onCallback();
                    return;
                }
                boardView.setDesignSize(templateData.getWidth(), templateData.getHeight());
                // Only a positive count adds pages; zero or a negative value leaves the page count
                // unchanged.
                if (templateData.getAddPageSize() > 0)
                    boardView.addPageImpl(templateData.getAddPageSize());
                if (ObjectUtil.isNotNull(templateData.getBaseBackground())) {
                    ItemBaseData item = ItemBaseData.create(templateData.getBaseBackground());
                    // type 4: picture background
                    if (item.getType() == 4 && !ObjectUtil.isEmpty(templateData.getBaseBackground().getResLocalPath())) {
                        // BitmapPool may return null, and in that case no picture background is
                        // set.
                        Bitmap bitmap = BitmapPool.getBitmap(item.getResLocalPath());
                        if (bitmap != null)
                            boardView.templateSetBitmap(bitmap, item);
                    }
                    // type 6: solid colour background
                    if (item.getType() == 6) {
                        // The fill covers the whole page. RGB_565 has no alpha channel, so any
                        // transparency in the colour is lost.
                        Bitmap bitmap = Bitmap.createBitmap((int) boardView.getPageWidth(), (int) boardView.getPageHeight(), Bitmap.Config.RGB_565);
                        bitmap.eraseColor(Color.parseColor(item.getAttrs().color().getHEXColor()));
                        boardView.templateSetBitmap(bitmap, item);
                    }
                }
                // Entries with no local path, or whose bitmap is unavailable, are skipped. The
                // background is refreshed once, after all entries are added.
                if (ObjectUtil.isNotEmpty(templateData.getCustomBackground())) {
                    for (SerializeData vi : templateData.getCustomBackground()) {
                        ItemBaseData view = ItemBaseData.create(vi);
                        if (!ObjectUtil.isEmpty(view.getResLocalPath())) {
                            Bitmap bitmap = BitmapPool.getBitmap(view.getResLocalPath());
                            if (bitmap != null) {
                                boardView.templateAddCustomBackground(view, bitmap);
                            }
                        }
                    }
                    boardView.refreshBackground();
                }
                List<ItemBaseData> views = DataUtil.getViews(templateData.getViews());
                // Ascending level order means lower levels are added first; levels 3, 1, 2 are
                // added as 1, 2, 3.
                Collections.sort(views, new Comparator<ItemBaseData>() {
                    @Override
                    public int compare(ItemBaseData o1, ItemBaseData o2) {
                        return o1.getLevel() - o2.getLevel();
                    }
                });
                // Set just before the chain starts; a later setIsLoading(false) halts it between
                // items.
                isLoading = true;
                if (ObjectUtil.isEmpty(templateData.getDefFont())) {
                    // With no default font named, the board gets the bundled font under an empty
                    // name.
                    boardView.setTypeface("", ResourcesCompat.getFont(boardView.getContext(), R.font.wencangshufang));
                }
                setTemplateItem(boardView, views, callback);
            }

            @Override
            protected void onCancelled() {
                if (ObjectUtil.isNotNull(callback)) callback.onCallback();
                super.onCancelled();
            }
        }.execute();

    }

    /**
     * Consumes views from the front and removes each item after handling it, so the list must be
     * mutable and ends up empty. Synchronous item types recurse directly, so the stack depth grows
     * with the number of consecutive such items.
     */
    public static void setTemplateItem(DrawingBoardView boardView, List<ItemBaseData> views, Callback callback) {
        // An empty list is the normal end of the chain, and the callback fires here.
        if (views.size() <= 0) {
            if (ObjectUtil.isNotNull(callback)) callback.onCallback();
            return;
        }
        // Checked after the empty test, so a chain stopped partway through never reaches the
        // callback.
        if (!isLoading) return;
        ItemBaseData view = views.get(0);
        // 1: text, 2: picture, 3: brush
        switch (view.getType()) {
            case 1: {
                BoardText text = new BoardText(boardView);
                ItemDrawingData data = new ItemDrawingData(view);
                boardView.templateAddItem(text.tempBuilder(data));
                views.remove(0);
                setTemplateItem(boardView, views, callback);
                break;
            }
            case 2: {
                try {
                    Bitmap bitmap = BitmapPool.getBitmap(view.getResLocalPath());
                    if (bitmap != null) {
                        boardView.templateAddItem(new BoardBitmap(boardView).tempBuilder(new ItemDrawingData(view, bitmap)));
                    }
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                }
                views.remove(0);
                setTemplateItem(boardView, views, callback);
                break;
            }
            case 3: {
                // Clears any stored path so the stroke is rebuilt from its points below.
                view.setBrushPath(null);
                ItemDrawingData data = new ItemDrawingData(view);
                if (data.getBrushPoints().size() > 0) {
                    Path path = new Path();
                    if (data.getAttrs().colorShape() == BoardColorShape.SOLID) {
                        // solid strokes are rebuilt from the last point back to the first
                        path.moveTo(data.getBrushPoints().get(data.getBrushPoints().size() - 1).x, data.getBrushPoints().get(data.getBrushPoints().size() - 1).y);
                        // For points A, B, C this does moveTo C, then quadTo(C, mid of C and B),
                        // then quadTo(B, mid of B and A). The curve ends at the midpoint of the
                        // first segment, not at A.
                        for (int i = data.getBrushPoints().size() - 1; i >= 1; i--) {
                            PointF startPoint = data.getBrushPoints().get(i);
                            PointF endPoint = data.getBrushPoints().get(i - 1);
                            float wc = startPoint.x;
                            float hc = startPoint.y;
                            path.quadTo(wc, hc, (wc + endPoint.x) / 2, (hc + endPoint.y) / 2);
                        }
                    } else {
                        // For points A, B, C this does moveTo A, then quadTo(A, mid of A and B),
                        // then quadTo(B, mid of B and C). With a single point only moveTo runs.
                        path.moveTo(data.getBrushPoints().get(0).x, data.getBrushPoints().get(0).y);
                        for (int i = 0; i < data.getBrushPoints().size() - 1; i++) {
                            PointF startPoint = data.getBrushPoints().get(i);
                            PointF endPoint = data.getBrushPoints().get(i + 1);
                            path.quadTo(startPoint.x, startPoint.y, (startPoint.x + endPoint.x) / 2, (startPoint.y + endPoint.y) / 2);
                        }
                    }
                    // The built curve is copied into a fresh Path through addPath rather than
                    // stored directly.
                    data.setBrushPath(new Path());
                    data.getBrushPath().addPath(path);
                }
                if (data.getAttrs().color().getType() == BoardColor.Type.BITMAP) {
                    if (!ObjectUtil.isEmpty(data.getAttrs().getPathUrl())) {
                        // The pattern image must exist before the brush item is built, so the
                        // chain continues from the Glide callbacks instead of running inline. Both
                        // caches are skipped, so the image is fetched every time.
                        Glide.with(boardView.getContext()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).load(CommonUtil.INSTANCE.getHttpUrl(data.getAttrs().getPathUrl())).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // A brush whose pattern cannot be loaded is left out; the chain goes on.
                                views.remove(0);
                                setTemplateItem(boardView, views, callback);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                data.getAttrs().color(new BoardColor(resource));
                                // The brush is added only when a path was built or raw points
                                // exist; otherwise the item is dropped silently.
                                if (data.getBrushPath() != null || data.getBrushPoint().length > 0) {
                                    BoardPath path = new BoardPath(boardView).tempBuilder(data);
                                    boardView.templateAddItem(path);
                                }
                                views.remove(0);
                                setTemplateItem(boardView, views, callback);
                            }
                        });
                    } else {
                        // A bitmap-coloured brush with no pattern URL is left out.
                        views.remove(0);
                        setTemplateItem(boardView, views, callback);
                    }
                } else {
                    if (data.getBrushPath() != null || data.getBrushPoint().length > 0) {
                        BoardPath path = new BoardPath(boardView).tempBuilder(data);
                        boardView.templateAddItem(path);
                    }
                    views.remove(0);
                    setTemplateItem(boardView, views, callback);
                }
                break;
            }
            default:
                // Unknown item types are skipped, and the chain moves on.
                views.remove(0);
                setTemplateItem(boardView, views, callback);
                break;
        }
    }
}
