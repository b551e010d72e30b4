/*
 * Keeps at most one unfinished edit in key-value storage under "edit_draft", as JSON of an
 * EditDraftBean that holds a handbook and a template; an empty or missing value means there is no
 * draft. setIsDraft writes it, isDraft tests it and clearDraft blanks it. showDraftPopup asks the
 * user about the draft. Declining discards it. Accepting parses the draft and passes its template
 * to a DownloadHelper, along with the temp directory and a temp.json file. When the helper reports
 * onFinish, the editor opens with the stored handbook.
 */
package com.quatato.xmini.ui.edit;

import android.app.Activity;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.quatato.drawingboard.BoardParams;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.libcom.utils.ToastUtil;
import com.quatato.xmini.data.bean.EditDraftBean;
import com.quatato.xmini.data.bean.HandbookDo;
import com.quatato.xmini.dialog.CurrencyPopup;
import com.quatato.xmini.helper.MMKVHelper;
import com.quatato.xmini.utils.FileUtil;

import java.io.File;

public class DraftContinueHelper {
    public static boolean isDraft() {
        String text = MMKVHelper.Companion.getInstance().getString("edit_draft");
        // ObjectUtil.isEmpty treats null and "" alike, so a key that was never written and a
        // cleared draft both read as no draft.
        return !ObjectUtil.isEmpty(text);
    }

    /**
     * Every call overwrites the single stored draft, so only the latest handbook and template pair
     * survives.
     */
    public static void setIsDraft(HandbookDo handbook, TemplateData template) {
        EditDraftBean bean = new EditDraftBean();
        bean.setHandbook(handbook);
        bean.setTemplate(template);
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        MMKVHelper.Companion.getInstance().putString("edit_draft", data);
    }

    public static void clearDraft() {
        // Writes an empty string instead of removing the key; isDraft and the parse in onConfirm
        // both depend on that empty value meaning no draft.
        MMKVHelper.Companion.getInstance().putString("edit_draft", "");
    }

    public static void showDraftPopup(Activity activity) {
        CurrencyPopup popup = new CurrencyPopup(activity);
        popup.setCancelText("不了");
        popup.setConfirmText("继续");
        popup.setContent("有未完成的草稿，是否继续编辑");
        popup.setCallback(new CurrencyPopup.CurrencyCallback() {
            @Override
            public void onCancel() {
                // Choosing cancel deletes the draft for good, so the prompt will not come back for
                // it.
                clearDraft();
                popup.dismiss();
            }

            @Override
            public void onConfirm() {
                try {
                    String data = MMKVHelper.Companion.getInstance().getString("edit_draft");
                    Gson gson = new Gson();
                    EditDraftBean edBean = gson.fromJson(data, new TypeToken<EditDraftBean>() {
                    }.getType());
                    // Gson returns null for empty input, so a draft cleared between the check and
                    // the tap ends here with a failure toast, and the popup stays open.
                    if (ObjectUtil.isNull(edBean)) {
                        ToastUtil.INSTANCE.showShort("加载失败");
                        return;
                    }
                    String savePath = FileUtil.INSTANCE.getTempPath();
                    File file = new File(savePath + "/temp.json");
                    DownloadHelper downloadHelper = new DownloadHelper(activity);
                    // The helper receives the saved template, the temp directory and the target
                    // file before templateStart. Both callbacks call destroy, and only onFinish
                    // opens the editor.
                    downloadHelper.setTemplate(edBean.getTemplate()).setSaveDir(savePath).setLocalFile(file).setCallBack(new DownloadHelper.DownloadCallBack() {
                        @Override
                        public void onFinish() {
                            downloadHelper.destroy();
                            BoardParams param = new BoardParams().defaultParams().isNotBlank();
                            EditActivity.Companion.startActivityForResult(activity, param, edBean.getHandbook());
                        }

                        @Override
                        public void onFile(String message) {
                            downloadHelper.destroy();
                            ToastUtil.INSTANCE.showShort(message);
                        }
                    }).templateStart(activity);
                } catch (Exception e) {
                    // A parse or setup failure is only logged; the draft stays stored and the
                    // popup is still dismissed below.
                    e.printStackTrace();
                }
                // Dismissal does not wait for the helper's callbacks, so the popup closes while
                // the download may still be running.
                popup.dismiss();
            }
        });
        new XPopup.Builder(activity)
                .asCustom(popup)
                .show();
    }
}
