/*
 * Runs the handbook editor on flEdit. It reads board parameters and an optional handbook from the
 * intent and builds the board. It then connects the bottom panels and top bars to the board and to
 * the selection held by boardGestureListener. Catalog lists come in through EditViewModel LiveData
 * and are handed to the panels. Saving starts with mBoard.save: onSaved either uploads a draft at
 * once or first opens the folder popup. save() then uploads the cover, the stickers and the
 * template JSON in that order, and taskData's arrival finishes the save through saveSuccess.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PathDashPathEffect
import android.graphics.PointF
import android.os.Bundle
import android.text.Layout
import android.util.Log
import android.view.View

import androidx.core.content.res.ResourcesCompat

import cn.hutool.core.util.ObjectUtil

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.quatato.drawingboard.BoardColor
import com.quatato.drawingboard.BoardColorShape
import com.quatato.drawingboard.BoardOnTouchGestureListener
import com.quatato.drawingboard.BoardPaintAttrs
import com.quatato.drawingboard.BoardParams
import com.quatato.drawingboard.BoardPen
import com.quatato.drawingboard.BoardShape
import com.quatato.drawingboard.BoardTouchDetector
import com.quatato.drawingboard.IBoardListener
import com.quatato.drawingboard.core.IBoard
import com.quatato.drawingboard.core.IBoardItem
import com.quatato.drawingboard.core.IBoardSelectableItem
import com.quatato.drawingboard.entity.SerializeData
import com.quatato.drawingboard.entity.TemplateData
import com.quatato.drawingboard.item.BoardBackground
import com.quatato.drawingboard.item.BoardBitmap
import com.quatato.drawingboard.item.BoardPath
import com.quatato.drawingboard.item.BoardText
import com.quatato.drawingboard.util.ImageUtils
import com.quatato.libcom.ext.hideLoading
import com.quatato.libcom.ext.showLoading
import com.quatato.libcom.utils.ToastUtil
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.data.StaticConfig
import com.quatato.xmini.data.bean.HandbookDo
import com.quatato.xmini.data.bean.HandbookFolderDo
import com.quatato.xmini.data.bean.ItemInfoDo
import com.quatato.xmini.data.bean.StickerClassifyDo
import com.quatato.xmini.data.bean.TaskRewardDto
import com.quatato.xmini.data.param.HandbookParam
import com.quatato.xmini.databinding.ActivityEditBinding
import com.quatato.xmini.dialog.EditTextInputPopup
import com.quatato.xmini.dialog.HandbookSavePopup
import com.quatato.xmini.dialog.HandbookSaveSuccessPopup
import com.quatato.xmini.helper.HomePopupHelper
import com.quatato.xmini.helper.UploadOSSHelper
import com.quatato.xmini.listener.Callback
import com.quatato.xmini.listener.EditMenuBackgroundListener
import com.quatato.xmini.listener.EditMenuCutPictureListener
import com.quatato.xmini.listener.EditMenuPaintListener
import com.quatato.xmini.listener.EditMenuStickerListener
import com.quatato.xmini.listener.EditTopAssistListener
import com.quatato.xmini.listener.EditTopBrushListener
import com.quatato.xmini.listener.EditTopColorPickerListener
import com.quatato.xmini.listener.EditTopLevelListener
import com.quatato.xmini.listener.EditTopSOrBListener
import com.quatato.xmini.listener.EditTopTextListener
import com.quatato.xmini.ui.book.CreateBookFragment
import com.quatato.xmini.ui.edit.extrainfo.BrushExtraInfo
import com.quatato.xmini.ui.edit.extrainfo.StickerScaleExtraInfo
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.utils.BitmapUtils
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.FileUtil
import com.quatato.xmini.utils.OnMultiClickListener
import com.quatato.xmini.widget.edit.EditFrontBackgroundView
import com.quatato.xmini.widget.edit.EditFrontBaseView
import com.quatato.xmini.widget.edit.EditFrontCutView
import com.quatato.xmini.widget.edit.EditFrontPaintView
import com.quatato.xmini.widget.edit.EditFrontStickerView
import com.quatato.xmini.widget.edit.EditTopAssistView
import com.quatato.xmini.widget.edit.EditTopBrushView
import com.quatato.xmini.widget.edit.EditTopColorPickerView
import com.quatato.xmini.widget.edit.EditTopCurrencyView
import com.quatato.xmini.widget.edit.EditTopLevelView
import com.quatato.xmini.widget.edit.EditTopTextView

import java.io.File

/**
 * Every selection-dependent action reads boardGestureListener.selectedItem at the moment it runs,
 * so a top bar always acts on whatever item is selected then, not necessarily the item it was
 * opened for.
 */
class EditActivity : BaseActivity<EditViewModel, ActivityEditBinding>
    (R.layout.activity_edit) {
    private val TAG = EditActivity.javaClass.simpleName
    /**
     * Read from the "KEY_PARAMS" extra in initView; if it is absent, initBoardView replaces it
     * with BoardParams().defaultParams(), which is what lets boardInit dereference it with !!
     * afterwards.
     */
    var boardParams: BoardParams? = null
    /**
     * Created in initBoardView; its selectedItem is the one place the current selection lives, and
     * setSelectedItem(null) is how the bars clear it.
     */
    var boardGestureListener: BoardOnTouchGestureListener? = null
    /**
     * Assigned from the builder chain in initBoardView, which runs inside a posted block, so it is
     * still null while initView finishes; every use goes through a safe call.
     */
    var mBoard: IBoard? = null
    /**
     * Never null after initView, because a missing extra is replaced by a new HandbookDo.
     * saveDraft copies its id, title and URLs into the draft request, and saveSuccess writes the
     * returned id back after a draft save, so the next saveDraft sends that id.
     */
    var handbook: HandbookDo? = null
    /**
     * Set true only by the save popup's onShowGuide callback.
     */
    var isShowGuide: Boolean = false
    private var mCompressNum = 0
    /**
     * Kept so the folder observers in createObserve can refresh it while it is showing and
     * saveSuccess can dismiss it after a full save.
     */
    var savePopup: HandbookSavePopup? = null

    /**
     * Each value is one more than its panel's index in editView; showEditView keeps panel i open
     * only when i + 1 equals the requested type.
     */
    val EDIT_FRONT_BACKGROUND = 1
    val EDIT_FRONT_PAINT = 2
    val EDIT_FRONT_STICKER = 3
    val EDIT_FRONT_CUT = 4

    /**
     * Filled in initFrontEditView in the order background, paint, sticker, cut, and that order has
     * to match the EDIT_FRONT_* values above.
     */
    var editView = ArrayList<EditFrontBaseView>()

    //底部指示栏
    val backgroundFrontView by lazy { EditFrontBackgroundView(this) }
    /**
     * Each panel is built on first access; initFrontEditView touches all four, so they exist
     * before any observer or listener uses them.
     */
    val paintFrontView by lazy { EditFrontPaintView(this) }
    val stickerFrontView by lazy { EditFrontStickerView(this) }
    val cutFrontView by lazy { EditFrontCutView(this) }

    //顶部指示栏
    val currencyTopView by lazy { EditTopCurrencyView(this) }
    /**
     * The top bars are built lazily as well and first touched in initTopEditView, which initView
     * calls before boardInit.
     */
    val textTopView by lazy { EditTopTextView(this) }
    val brushTopView by lazy { EditTopBrushView(this) }
    val colorPickerView by lazy { EditTopColorPickerView(this) }
    /**
     * The level and guide bars are placed with setPoint at the tapped button, and opening one
     * hides the other.
     */
    val levelView by lazy {
        EditTopLevelView(this)
    }
    val assistView by lazy {
        EditTopAssistView(this)
    }

    /**
     * A single popup instance serves every text entry; inputText rebinds its data and callback
     * before each showing.
     */
    val textPopup by lazy { EditTextInputPopup(this) }

    /**
     * Order matters here: panels and bars are attached before boardInit, so the board's selection
     * callback can show them. boardInit only posts its work, which means mBoard is still null when
     * the catalog requests below are issued.
     */
    override fun initView(savedInstanceState: Bundle?) {
        boardParams = intent.extras?.getParcelable("KEY_PARAMS")
        handbook = intent.getParcelableExtra("KEY_HAND_ACCOUNTBEAN")
        if (ObjectUtil.isNull(handbook)) {
            val hd = HandbookDo()
            // boardParams?.isBlank == true is false when no params were passed, so in that case
            // the new handbook gets original = 1, the same as a template start.
            hd.original = if (boardParams?.isBlank == true) {
                0
            } else {
                1
            }
            handbook = hd
        }
        initFrontEditView()
        initTopEditView()
        boardInit()
        initClick()
        // Each request's result arrives through the LiveData observed in createObserve and is
        // passed to the matching panel or bar; getUserSticker(true) is the first load, and the
        // sticker panel's load-more passes false.
        mViewModel.getUserItemType(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BG.value)
        mViewModel.getUserItemType(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BRUSH.value)
        mViewModel.getUserItemAll(StaticConfig.ITEM_CLASSIFY.CLASSIFY_FONT.value)
        mViewModel.getUserSticker(true)
        // A blank opening offers to continue the local draft an earlier session left.
        if (boardParams?.isBlank == true && DraftContinueHelper.isDraft()) {
            DraftContinueHelper.showDraftPopup(this)
        }
    }

    /**
     * Every change of the user info reloads the user's folders, and the save popup's folder list
     * is replaced only while the popup is showing. Classify results go to dedicated observer
     * classes that get both the view model and this activity.
     */
    override fun createObserve() {
        super.createObserve()
        val userInfo = App.appViewModel.userInfo
        userInfo.observe(this) {
            mViewModel.getUserFolder {
                savePopup?.let { hp ->
                    if (hp.isShow) {
                        hp.setFolders(App.appViewModel.bookList.value as List<HandbookFolderDo>)
                    }
                }
            }
        }
        // A folder added while the save popup shows (its "new folder" tile) joins it at once.
        App.appViewModel.bookList.observe(this) { list ->
            savePopup?.let { if (it.isShow) it.setFolders(list) }
        }
        mViewModel.run {
            // The three classify observers receive mViewModel and the activity so they can issue
            // follow-up requests and reach the panels themselves.
            classifyBg.observe(this@EditActivity, ClassifyBgObserver(mViewModel, this@EditActivity))
            classifyBrush.observe(this@EditActivity, ClassifyBrushObserver(mViewModel, this@EditActivity))
            classifySticker.observe(this@EditActivity, StickerClassifyObserver(mViewModel, this@EditActivity))
            // Each list observer passes its data straight to one panel or bar without filtering.
            stickerList.observe(this@EditActivity) { stickers ->
                stickerFrontView.setStickerList(stickers)
            }
            bgList.observe(this@EditActivity) { backgrounds ->
                backgroundFrontView.setBackgroundData(backgrounds)
            }
            brushList.observe(this@EditActivity) { brushes ->
                paintFrontView.setPaintList(brushes)
            }
            fontList.observe(this@EditActivity) { fonts ->
                textTopView.setFontList(fonts)
            }
            // taskData being set marks the end of an upload, whether a draft or a full save;
            // saveSuccess reads saveParam to tell the two apart.
            taskData.observe(this@EditActivity) {
                hideLoading()
                saveSuccess()
            }
        }
    }

    /**
     * The work is posted to flEdit so it runs on the main thread after the current pass, once the
     * view is in place. initBoardView has to run first, because it fills default params when none
     * were passed; that is what makes the !! on boardParams hold.
     */
    private fun boardInit() {
        mBinding.flEdit.post {
            initBoardView()
            //判断是否是加载模板
            if (boardParams!!.isBlank) {
                //不加载模板
                return@post
            }
            // The completion block refreshes the board and turns edit mode on only after the
            // template has loaded. It hides the loading indicator, and an exception thrown while
            // starting the load hides it as well.
            try {
                showLoading(this@EditActivity)
                LoadHandbookTemplateHelper.loadTemplate(mBinding.flEdit) {
                    if (ObjectUtil.isNotNull(mBinding.flEdit)) {
                        mBinding.flEdit.refresh()
                        mBinding.flEdit.setEditMode(true)
                    }
                    hideLoading()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
            }
        }
    }

    private fun initClick() {
        //退出
        mBinding.ivReturn.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                onBackPressed()
            }
        })
        //图片
        mBinding.llPicture.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Up to five photos may be picked, with the camera and preview turned off; the
                // picks come back through onActivityResult.
                PicturePickerHelper.builder().setPhotoCount(5).setShowCamera(false)
                    .setPreviewEnabled(false).start(this@EditActivity)
            }
        })
        //文字
        mBinding.llText.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // showEditView(0) matches no panel, so it only closes whichever bottom panel is
                // open. The pen is switched to TEXT before the input popup opens.
                showEditView(0)
                mBoard?.setPen(BoardPen.TEXT)
                inputText(null)
            }
        })
        //背景
        mBinding.llBackground.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showEditView(EDIT_FRONT_BACKGROUND)
            }
        })
        //笔
        mBinding.llPen.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showEditView(EDIT_FRONT_PAINT)
            }
        })
        //贴纸
        mBinding.llSticker.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showEditView(EDIT_FRONT_STICKER)
            }
        })
        //添加页
        mBinding.llAddPage.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (ObjectUtil.isNotNull(mBinding.flEdit)) {
                    // A new page is refused, with a toast, once addPageSize has reached 4.
                    if (mBinding.flEdit.addPageSize >= 4) {
                        ToastUtil.showShort("最多3页纸额～")
                        return
                    }
                    mBinding.flEdit.addPage()
                }
            }
        })
        //删除页
        mBinding.llDelPage.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mBinding.flEdit.deletePage()
            }
        })
        //剪切
        mBinding.llCut.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showEditView(EDIT_FRONT_CUT)
            }
        })
        //完成
        mBinding.tvFinish.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showLoading(this@EditActivity, "保存中...")
                // save(false) is the full-save path. Its result arrives in onSaved, which opens
                // the folder popup before anything is uploaded; onSaveStart shows the same loading
                // text.
                mBoard?.save(false)
            }
        })
        //回退
        mBinding.tvBackward.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Each tap moves one step; the state listener set in initBoardView keeps these
                // buttons' selected look in line with whether a step is available.
                mBoard?.undo(1)
            }
        })
        //前进
        mBinding.tvForward.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mBoard?.redo(1)
            }
        })
        //最项层级
        mBinding.tvLevel.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The level bar reorders the selected item, so taps without a selection are
                // ignored.
                if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                    return
                }
                // The anchor x is the button's horizontal centre within the top row: for example,
                // llTopFun at 20, tvLevel at 300 inside it and 40 wide give 20 + 300 + 40 / 2 =
                // 340, with y at rlTop's top edge. The assist button uses the same sum.
                if (levelView.visibility == View.GONE) {
                    //当前坐标点
                    val x: Int =
                        (mBinding.llTopFun.x + mBinding.tvLevel.x + mBinding.tvLevel.width / 2).toInt()
                    val y: Int = mBinding.rlTop.y.toInt()
                    //显示
                    assistView.visibility = View.GONE
                    levelView.visibility = View.VISIBLE
                    levelView.setPoint(x, y)
                } else {
                    //隐藏
                    levelView.visibility = View.GONE
                }
            }
        })
        //辅助线
        mBinding.tvAssist.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (assistView.visibility == View.GONE) {
                    //当前坐标点
                    val x: Int =
                        (mBinding.llTopFun.x + mBinding.tvAssist.x + mBinding.tvAssist.width / 2).toInt()
                    val y: Int = mBinding.rlTop.y.toInt()
                    //显示
                    levelView.visibility = View.GONE
                    assistView.visibility = View.VISIBLE
                    assistView.setPoint(x, y)
                } else {
                    //隐藏
                    assistView.visibility = View.GONE
                }
            }
        })
        //保存
        mBinding.tvSave.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // saveDraft(false) keeps the editor open afterwards; the isQuite flag is what
                // saveSuccess checks before calling onBackPressed.
                saveDraft(false)
            }
        })
    }


    /**
     * Wires the gesture listener, typeface, touch detector, draft hook and save callbacks into
     * flEdit and keeps the result as mBoard. It then connects the scroll view's listener and the
     * undo/redo state listener. Default params are filled first because setOptimizeDrawing reads
     * boardParams with !!.
     */
    private fun initBoardView() {
        if (ObjectUtil.isNull(boardParams)) {
            boardParams = BoardParams().defaultParams()
        }
        //设置编辑监听事件
        boardGestureListener = BoardOnTouchGestureListener(mBinding.flEdit,
            object : BoardOnTouchGestureListener.ISelectionListener {
                // On deselection every item-related top bar closes, and the level and guide bars
                // are hidden. On selection the item's class picks the bar: text opens the text
                // bar; bitmaps and paths open the shared attribute bar in mode 3 when their shape
                // is BITMAP_COLOR and in mode 1 otherwise; backgrounds use mode 2. The bar's alpha
                // slider starts from the item's current alpha.
                override fun onSelectedItem(
                    doodle: IBoard, selectableItem: IBoardSelectableItem, selected: Boolean
                ) {
                    if (!selected) {
                        if (currencyTopView.isShowing) {
                            currencyTopView.dismissView()
                        }
                        if (textTopView.isShowing) {
                            textTopView.dismissView()
                        }
                        if (colorPickerView.isShowing) {
                            colorPickerView.dismissView()
                        }
                        assistView.visibility = View.GONE
                        levelView.visibility = View.GONE
                        return
                    }
                    // Any selection turns edit mode back on, undoing the setEditMode(false) that
                    // onBrush applies.
                    mBinding.flEdit.setEditMode(true)
                    if (selectableItem is BoardText) {
                        textTopView.setBoardText(selectableItem as BoardText)
                        textTopView.showView()
                        //默认展示键盘编辑
                        textTopView.setShowView(0)
                    }
                    if (selectableItem is BoardBitmap || selectableItem is BoardPath) {
                        if (selectableItem.itemData.attrs.shape() == BoardShape.BITMAP_COLOR) {
                            currencyTopView.setShowType(3)
                        } else {
                            currencyTopView.setShowType(1)
                        }
                        currencyTopView.alphaProgress = selectableItem.alpha
                        currencyTopView.showView()
                    }
                    if (selectableItem is BoardBackground) {
                        currencyTopView.setShowType(2)
                        currencyTopView.alphaProgress = selectableItem.alpha
                        currencyTopView.showView()
                    }
                }

                override fun onCreateSelectableItem(doodle: IBoard, x: Float, y: Float) {

                }
            })
        val context = this
        // The bundled font resource is registered with the board under the name
        // wencangshufang.ttf.
        val font = ResourcesCompat.getFont(context, R.font.wencangshufang)
        // The setters return the board, so the chain's result is cast to IBoard and kept as
        // mBoard. The draft hook passes each draft's data, with the current handbook, to
        // DraftContinueHelper.setIsDraft, and that helper is what initView queries on a blank
        // start.
        mBoard = mBinding.flEdit.setOptimizeDrawing(boardParams!!.mOptimizeDrawing)
            .setTypeface("wencangshufang.ttf", font)
            .setIBoardTouchDetector(
                BoardTouchDetector(
                    context, boardGestureListener
                )
            ).setIBoardSaveDraft { data -> DraftContinueHelper.setIsDraft(handbook, data) }.setIBoardListener(object : IBoardListener {
                override fun onReady(doodle: IBoard) {

                }

                override fun onSaveStart() {
                    showLoading(this@EditActivity, "保存中...")
                }

                override fun onSaveError() {
                    hideLoading()
                }

                // Draft saves reuse the request saveDraft stored in saveParam (or a new empty one)
                // and upload at once. A full save only opens the folder popup: a logged-in user's
                // folders are reloaded first, while a guest gets an empty list. Loading is hidden
                // here and shown again when the popup's save button is pressed.
                override fun onSaved(
                    isDraft: Boolean, doodle: IBoard, doodleBitmap: Bitmap,
                    templateData: TemplateData
                ) {
                    hideLoading()
                    if (isDraft) {
                        val param = mViewModel.saveParam.value ?: HandbookParam()
                        save(param, doodleBitmap, templateData)
                        return
                    }
                    if (App.appViewModel.isLoginValue) {
                        mViewModel.getUserFolder {
                            folderList(
                                App.appViewModel.bookList.value as List<HandbookFolderDo>?
                                    ?: arrayListOf(),
                                doodleBitmap,
                                templateData
                            )
                        }
                    } else {
                        folderList(arrayListOf(), doodleBitmap, templateData)
                    }
                }
            }) as IBoard
        // Because && binds tighter than ||, the listener answers true when the brush pen is
        // drawing outside edit mode, or whenever an item is selected even in edit mode, and
        // answers false otherwise or while mBoard is null.
        mBinding.msvEdit.setListener {//编辑时是否允许滑动
            if (mBoard != null && (mBoard!!.pen === BoardPen.BRUSH && !mBoard!!.isEditMode || boardGestureListener?.selectedItem != null)) {
                return@setListener true
            }
            false
        }
        // isSelected marks a button that has nothing to undo or redo, so a true value means that
        // step is unavailable.
        mBinding.flEdit.setStateListener {
            mBinding.tvBackward.isSelected = mBoard != null && !mBoard!!.isHaveUndo
            mBinding.tvForward.isSelected = mBoard != null && !mBoard!!.isHaveRedo
        }
    }

    /**
     * All four panels are added to editFront once and start hidden; after that only showView and
     * dismissView change what shows.
     */
    private fun initFrontEditView() {
        //添加进入流布局
        mBinding.editFront.run {
            addView(backgroundFrontView)
            addView(paintFrontView)
            addView(stickerFrontView)
            addView(cutFrontView)
        }
        //方便统一操作，进ArrayList
        editView.run {
            add(backgroundFrontView)
            add(paintFrontView)
            add(stickerFrontView)
            add(cutFrontView)
        }
        //初始隐藏
        backgroundFrontView.visibility = View.GONE
        paintFrontView.visibility = View.GONE
        stickerFrontView.visibility = View.GONE
        cutFrontView.visibility = View.GONE
        //设置监听事件

        backgroundFrontView.setListener(backgroundMenuListener)
        paintFrontView.setListener(paintMenuListener)
        stickerFrontView.setListener(stickerMenuListener)
        cutFrontView.setListener(cutMenuListener)

    }

    /**
     * All six bars are added to editTop once and start hidden; each gets its own listener object,
     * defined as a field further down.
     */
    private fun initTopEditView() {
        //添加进入流布局
        mBinding.editTop.run {
            addView(currencyTopView)
            addView(textTopView)
            addView(brushTopView)
            addView(levelView)
            addView(assistView)
            addView(colorPickerView)
        }
        //初始隐藏
        currencyTopView.visibility = View.GONE
        textTopView.visibility = View.GONE
        brushTopView.visibility = View.GONE
        levelView.visibility = View.GONE
        assistView.visibility = View.GONE
        colorPickerView.visibility = View.GONE
        //设置监听事件
        currencyTopView.setListener(sOrBListener)
        textTopView.setListener(textTopListener)
        brushTopView.setListener(topBrushListener)
        levelView.setLevelListener(levelListener)
        assistView.setAssistListener(assistListener)
        colorPickerView.setListener(colorPickerListener)
    }

    /**
     * Closes every open panel except the requested one, then shows the requested one. For example,
     * editType 3 keeps index 2 (sticker) and dismisses the rest, while 0 or any value outside 1 to
     * 4 only closes panels.
     */
    private fun showEditView(editType: Int) {
        editView.forEachIndexed { index, v ->
            if (v.isShowing && index + 1 != editType) {
                v.dismissView()
            }
        }
        when (editType) {
            //显示背景
            EDIT_FRONT_BACKGROUND -> {
                backgroundFrontView.showView()
            }
            //显示笔
            EDIT_FRONT_PAINT -> {
                paintFrontView.showView()
            }
            //显示贴纸
            EDIT_FRONT_STICKER -> {
                stickerFrontView.showView()
            }
            //显示裁剪
            EDIT_FRONT_CUT -> {
                cutFrontView.showView()
            }
        }
    }

    /**
     * Every attribute callback returns early when nothing is selected. It then stores the item's
     * data with saveDoStack code 3 before changing it, so the stored data is the pre-edit state.
     * The BoardText casts rely on this bar being open only for text items, which onSelectedItem
     * arranges.
     */
    private var textTopListener = object : EditTopTextListener {
        override fun onClose() {
            //清除选中对象
            boardGestureListener?.setSelectedItem(null)
        }

        override fun onAddText() {
            if (boardGestureListener?.selectedItem is BoardText) {
                inputText(boardGestureListener?.selectedItem as BoardText)
            }
        }

        override fun onSetFontSize(fontSize: Int) {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            boardGestureListener?.selectedItem?.penSize = fontSize
        }

        override fun onSetColor(color: String) {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            (boardGestureListener?.selectedItem as BoardText).color = BoardColor(color)
        }

        // A slider drag arrives as one start call followed by value calls. Only the start stores
        // the snapshot, so it holds the alpha from before the drag began, and later calls just
        // apply the new value.
        override fun onSetAlpha(alpha: Int, isStart: Boolean) {
            if (isStart) {
                if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                    return
                }
                mBoard?.saveDoStack(3, boardGestureListener?.selectedItem?.itemData)
            } else {
                if (ObjectUtil.isNotNull(boardGestureListener?.selectedItem)) {
                    boardGestureListener?.selectedItem?.alpha = alpha
                }
            }
        }

        // A positive id names a downloadable font stored as fontPath plus a name derived from
        // itemUrl plus .ttf. A cached file is applied at once and its URL recorded on the item.
        // Otherwise the file is downloaded and FontDownloadCallback receives the text, path and
        // data to finish the job. Ids of zero or below skip to the last line.
        override fun onSetFontType(data: ItemInfoDo, position: Int) {
            val text: BoardText = boardGestureListener?.selectedItem as BoardText
            if (ObjectUtil.isNull(text)) {
                return
            }
            //设置字体
            if (data.id > 0) {
                val path: String =
                    FileUtil.fontPath + CommonUtil.getFontName(data.itemUrl) + ".ttf"
                if (FileUtil.isFileExists(path)) {
                    text.setTypeface(path)
                    text.itemData.fontUrl = data.itemUrl
                    return
                }
                val file = File(path)
                val downloadHelper = DownloadHelper(this@EditActivity)
                downloadHelper.setDownUrl(CommonUtil.getHttpUrl(data.itemUrl)).setLocalFile(
                    file
                )
                    .setCallBack(FontDownloadCallback(downloadHelper, text, path, data))
                    .fileStart(this@EditActivity)
                return
            }
            //设置默认字体
            text.setTypeface("")
        }

        override fun onAddFontType() {
            StoreActivity.startStoreActivity(
                this@EditActivity,
                CommonUtil.getStoreTabIndex(StaticConfig.ITEM_CLASSIFY.CLASSIFY_FONT)
            )
        }

        // Toggles rather than sets, so a second tap restores the previous shadow state; onBold
        // below works the same way.
        override fun onShadow() {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            val text: BoardText = boardGestureListener?.selectedItem as BoardText
            text.isShadow = !text.isShadow
        }

        override fun onBold() {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            val text: BoardText = boardGestureListener?.selectedItem as BoardText
            text.isBold = !text.isBold
        }

        // ALIGN_NORMAL, ALIGN_CENTER and ALIGN_OPPOSITE are Android layout alignments; for
        // left-to-right text they place lines to the left, in the centre and to the right.
        override fun onAlignLeft() {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            (boardGestureListener?.selectedItem as BoardText).alignment = Layout.Alignment.ALIGN_NORMAL
        }

        override fun onCenter() {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            (boardGestureListener?.selectedItem as BoardText).alignment =
                Layout.Alignment.ALIGN_CENTER
        }

        override fun onAlignRight() {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            (boardGestureListener?.selectedItem as BoardText).alignment =
                Layout.Alignment.ALIGN_OPPOSITE
        }

        override fun onSetRowSpace(space: Float) {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            (boardGestureListener?.selectedItem as BoardText).lineSpace = space
        }

        override fun onSetFontSpace(space: Float) {
            if (ObjectUtil.isNull(boardGestureListener?.selectedItem)) {
                return
            }
            mBoard?.saveDoStack(
                3,
                boardGestureListener?.selectedItem?.itemData
            )
            (boardGestureListener?.selectedItem as BoardText).wordSpace = space
        }

        // Picker mode 1 is routed by colorPickerListener to the selected text item, with the same
        // saveDoStack snapshot taken first.
        override fun onShowColorPicker() {
            colorPickerView.setOptType(1)
            colorPickerView.showView()
        }
    }

    /**
     * Places the text at the page's horizontal centre and a third of a page below the current
     * scroll position, with zero size so the anchor is that point itself. The new item is added
     * and selected, and selecting it opens the text bar through onSelectedItem.
     */
    fun createText(text: String, fontSize: Int): BoardText {
        val point = PointF()
        getViewCenterPoint(point, 0F, 0F)
        val boardText = BoardText(mBoard, text, point.x, point.y, fontSize).start()
        boardText.itemData.fontUrl = ""
        mBoard?.addItem(boardText)
        boardGestureListener?.setSelectedItem(boardText)
        return boardText
    }

    //背景和贴纸过来的位图
    fun createBitmap(bitmap: Bitmap, path: String?, data: ItemInfoDo?) {
        //判空
        if (ObjectUtil.isNull(bitmap)) {
            ToastUtil.showShort("图片加载错误，请重试")
            return
        }
        if (ObjectUtil.isNull(mBoard)) {
            ToastUtil.showShort("图片加载错误，请重试")
            return
        }
        // Catalog data decides the item kind. canChangeColor equal to 0 gives a BITMAP_COLOR item,
        // and any other value, or no data at all, gives HAND_WRITE. An extraInfo scaleType of 0
        // sets SCALE_FREE, otherwise sType stays 0. Phone pictures pass null data and so become
        // HAND_WRITE with sType 0.
        var boardBitmap: BoardBitmap
        var itemUrl = ""
        var isColor = false
        var sType = 0
        if (ObjectUtil.isNotNull(data)) {
            itemUrl = data!!.itemUrl
            isColor = data.canChangeColor == 0//产品能不能改变颜色
            if (!ObjectUtil.isEmpty(data.extraInfo)) {
                val info = StickerScaleExtraInfo(data.extraInfo)
                if (info.scaleType == 0) {
                    //是否能自由拉伸
                    sType = StaticConfig.SCALE_TYPE.SCALE_FREE.ordinal
                }
            }
        }
        val point = PointF()
        // The item is centred by its own size through getViewCenterPoint, so its middle rather
        // than its corner sits at the placement point.
        getViewCenterPoint(point, bitmap.width.toFloat(), bitmap.height.toFloat())
        //生成图片对象放进画板
        if (isColor) {
            boardBitmap = BoardBitmap(
                mBoard,
                bitmap,
                path,
                itemUrl,
                sType,
                BoardShape.BITMAP_COLOR,
                point.x,
                point.y
            )
            boardBitmap.start()
        } else {
            boardBitmap = BoardBitmap(
                mBoard,
                bitmap,
                path,
                itemUrl,
                sType,
                BoardShape.HAND_WRITE,
                point.x,
                point.y
            )
            boardBitmap.start()
        }
        // Adding, then selecting, then enabling edit mode and refreshing makes the new item appear
        // already selected, with its attribute bar open.
        mBoard?.addItem(boardBitmap)
        boardGestureListener?.setSelectedItem(boardBitmap)
        mBinding.flEdit.setEditMode(true)
        mBinding.flEdit.refresh()
    }

    /**
     * Serves the shared attribute bar. Mode 4, set by the background menu's colour button, and
     * mode 5 act on the page background; every other mode acts on the selected item.
     */
    var sOrBListener: EditTopSOrBListener = object : EditTopSOrBListener {
        override fun onClose() {
            //清除选中对象
            boardGestureListener?.setSelectedItem(null)
        }

        // Mode 4 fills a page-sized RGB_565 bitmap with the colour and makes it the base
        // background. Color.parseColor accepts forms such as #RRGGBB and throws
        // IllegalArgumentException for strings it cannot parse.
        override fun onSetColor(color: String) {
            if (currencyTopView.type == 4) {
                val xBitmap = Bitmap.createBitmap(
                    mBinding.flEdit.pageWidth.toInt(),
                    mBinding.flEdit.pageHeight.toInt(),
                    Bitmap.Config.RGB_565
                )
                xBitmap.eraseColor(Color.parseColor(color))
                mBoard?.setBaseBackground(xBitmap, 2, "", "", color, 6)
            } else {
                boardGestureListener?.selectedItem?.color = BoardColor(color)
            }
        }

        // Same start/value split as the text bar. The start snapshots either the page backgrounds
        // under code 5 or the selected item's data under code 3. Later calls set the background
        // cache alpha and redraw it, or set the item's alpha.
        override fun onAlphaChange(alpha: Int, isStart: Boolean) {
            if (isStart) {
                if (currencyTopView.type == 4 || currencyTopView.type == 5) {
                    mBinding.flEdit.saveDoStack(
                        5,
                        mBinding.flEdit.backgrounds
                    )
                } else {
                    if (ObjectUtil.isNotNull(boardGestureListener?.selectedItem)) {
                        mBoard?.saveDoStack(
                            3,
                            boardGestureListener?.selectedItem?.itemData
                        )
                    }
                }
            } else {
                if (currencyTopView.type == 4 || currencyTopView.type == 5) {
                    mBinding.flEdit.setBackgroundCacheAlpha(alpha)
                    mBinding.flEdit.refreshBackground()
                } else {
                    if (ObjectUtil.isNotNull(boardGestureListener?.selectedItem)) {
                        boardGestureListener?.selectedItem?.alpha = alpha
                    }
                }
            }
        }

        // Only a selected custom background can be deleted from this bar; the selection is cleared
        // before the background is removed.
        override fun onDelete() {
            if (ObjectUtil.isNotNull(boardGestureListener)) {
                val item: IBoardSelectableItem? = boardGestureListener?.selectedItem
                if (item is BoardBackground) {
                    boardGestureListener?.setSelectedItem(null)
                    mBinding.flEdit.deleteCustomBackground(item)
                }
            }
        }

        override fun onShowColorPicker() {
            colorPickerView.setOptType(3)
            colorPickerView.showView()
        }
    }

    /**
     * These callbacks change mBoard.paintAttrs, not the selected item, and none of them stores a
     * saveDoStack snapshot.
     */
    var topBrushListener: EditTopBrushListener = object : EditTopBrushListener {
        override fun onClose() {
            // Closing the brush bar puts the pen back to BITMAP with edit mode on.
            mBoard?.setPen(BoardPen.BITMAP)
            mBinding.flEdit.setEditMode(true)
        }

        override fun onSetPaintSize(size: Int) {
            mBoard?.paintAttrs?.size(size)
        }

        override fun onSetColor(color: String) {
            mBoard?.paintAttrs?.color(BoardColor(color))
        }

        // isStart is ignored here, so every slider call simply sets the alpha.
        override fun onSetAlpha(alpha: Int, isStart: Boolean) {
            mBoard?.paintAttrs?.alpha(alpha)
        }

        // PathDashPathEffect.Style.ROTATE turns each stamped shape along the path, while TRANSLATE
        // only moves it. Line shape always uses ROTATE; hand-write uses TRANSLATE for the DhLINE
        // colour shape and ROTATE for every other.
        override fun onSetLine() {
            mBoard?.paintAttrs?.shape(BoardShape.LINE)
            mBoard?.paintAttrs?.pathStyle = PathDashPathEffect.Style.ROTATE
        }

        override fun onSetWrite() {
            mBoard?.paintAttrs?.shape(BoardShape.HAND_WRITE)
            if (BoardColorShape.DhLINE == mBoard?.paintAttrs?.colorShape()) {
                mBoard?.paintAttrs?.pathStyle = PathDashPathEffect.Style.TRANSLATE
            } else {
                mBoard?.paintAttrs?.pathStyle = PathDashPathEffect.Style.ROTATE
            }
        }

        // Selects the item at index itemCount − 1; with three items, for example, that is index 2.
        // An empty board selects nothing but still switches edit mode on.
        override fun onkuangxuan() {
            //点击框选
            mBinding.flEdit.setEditMode(true)
            //获取当前最上级对象
            if (mBinding.flEdit.allItem.size > 0) {
                boardGestureListener?.setSelectedItem(
                    mBinding.flEdit.allItem[mBinding.flEdit.itemCount - 1] as IBoardSelectableItem
                )
            }
        }

        // Turns edit mode off and clears the selected flag directly on the item, without going
        // through setSelectedItem.
        override fun onBrush() {
            //去掉笔效果
            mBoard?.setPen(BoardPen.BRUSH)
            mBinding.flEdit.setEditMode(false)
            boardGestureListener?.selectedItem?.isSelected = false
        }

        // Returns to the BITMAP pen with edit mode on and reopens the brush panel so another brush
        // can be chosen.
        override fun onChoosePaint() {
            //显示选择笔
            mBoard?.setPen(BoardPen.BITMAP)
            mBinding.flEdit.setEditMode(true)
            paintFrontView.showView()
        }

        override fun onShowColorPicker() {
            colorPickerView.setOptType(2)
            colorPickerView.showView()
        }
    }
    /**
     * Background menu actions. A category tap asks the view model for that category's items, and
     * the colour button opens the attribute bar in mode 4, with its slider starting at the page
     * background cache's alpha.
     */
    var backgroundMenuListener: EditMenuBackgroundListener = object : EditMenuBackgroundListener {
        override fun onMenuClick(id: Int) {
            mViewModel.getUserItem(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BG.value, id)
        }
        override fun onColorBgClick() {
            //背景页事件
            currencyTopView.setShowType(4)
            currencyTopView.alphaProgress = mBinding.flEdit.backgroundCache.attrs.alpha()
            currencyTopView.showView()
        }

        // One photo, without camera or preview; its path comes back under REQUEST_BG_CODE and is
        // passed on to PictureClipActivity.
        override fun onCustomBgClick() {
            PicturePickerHelper.builder().setPhotoCount(1).setShowCamera(false)
                .setPreviewEnabled(false).start(this@EditActivity, PicturePickerHelper.REQUEST_BG_CODE)
        }

        // Glide loads the remote image as a bitmap in the background; BackgroundBitmapTarget
        // receives the result along with the item and the activity.
        override fun onBackgroundClick(item: ItemInfoDo) {
            //壁纸选择事件
            Glide.with(this@EditActivity).asBitmap()
                .load(CommonUtil.getHttpUrl(item.itemUrl)).into(BackgroundBitmapTarget(item, this@EditActivity))
        }

        override fun onShow() {

        }

        override fun onStoreClick() {
            //跳转背景商店
            StoreActivity.startStoreActivity(
                this@EditActivity,
                CommonUtil.getStoreTabIndex(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BG)
            )
        }

    }
    /**
     * Brush menu actions; a category tap loads that brush category through the view model.
     */
    var paintMenuListener: EditMenuPaintListener = object : EditMenuPaintListener {
        override fun onMenuClick(id: Int) {
            mViewModel.getUserItem(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BRUSH.value,id)
        }

        // Colour brushes take their colour shape from paintEnum and switch to TRANSLATE for
        // DhLINE, take the colour currently chosen in the brush bar, and clear pathUrl. Bitmap
        // brushes are loaded by Glide into PaintBitmapTarget. The brush bar opens in either case.
        override fun onPaintClick(data: ItemInfoDo) {
            //笔刷选择事件
            val info = BrushExtraInfo(data.extraInfo)
            if (info.paintType == StaticConfig.BRUSH_TYPE.TYPE_LINE.value) {
                //刷子为颜色刷子时
                mBoard?.paintAttrs?.colorShape(BoardPaintAttrs.getColorShape(info.paintEnum))
                if (BoardPaintAttrs.getColorShape(info.paintEnum) == BoardColorShape.DhLINE) {
                    mBoard?.paintAttrs?.pathStyle = PathDashPathEffect.Style.TRANSLATE
                }
                mBoard?.paintAttrs?.color(BoardColor(brushTopView.selectColor))
                mBoard?.paintAttrs?.pathUrl = ""
            } else if (info.paintType == StaticConfig.BRUSH_TYPE.TYPE_BITMAP.value) {
                //图片刷子 转换bitmap对象
                Glide.with(this@EditActivity).asBitmap()
                    .load(CommonUtil.getHttpUrl(data.itemUrl)).into(PaintBitmapTarget(this@EditActivity, data))
            }
            brushTopView.showView()
            brushTopView.setPaint(mBoard?.paintAttrs)
            brushTopView.startBrush(info.paintType)
        }

        override fun onShow() {

        }

        override fun onStoreClick() {
            StoreActivity.startStoreActivity(
                this@EditActivity,
                CommonUtil.getStoreTabIndex(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BRUSH)
            )
        }

    }
    /**
     * Sticker menu actions; a tapped sticker is fetched by Glide into StickerBitmapTarget, and
     * load-more asks for the next page with getUserSticker(false).
     */
    private var stickerMenuListener: EditMenuStickerListener = object : EditMenuStickerListener {
        override fun onMenuClick(id: Int) {
            mViewModel.getStickerInfo(id)
        }

        override fun onStickerClick(classifyDo: StickerClassifyDo?, data: ItemInfoDo) {
            Glide.with(this@EditActivity).asBitmap()
                .load(
                    CommonUtil.getHttpUrl(data.itemUrl)
                ).into(StickerBitmapTarget(this@EditActivity,data))
        }

        override fun onStickerLoadMore() {
            mViewModel.getUserSticker(false)
        }

        override fun onShow() {

        }

        override fun onStoreClick() {
            StoreActivity.startStoreActivity(
                this@EditActivity,
                CommonUtil.getStoreTabIndex(StaticConfig.ITEM_CLASSIFY.CLASSIFY_STICKER)
            )
        }

    }
    /**
     * Cut menu actions; free cut picks one photo, whose path returns under REQUEST_CUT_CODE.
     */
    private var cutMenuListener: EditMenuCutPictureListener = object : EditMenuCutPictureListener {
        override fun onFreeCutClick() {
            PicturePickerHelper.builder().setPhotoCount(1).setShowCamera(false)
                .setPreviewEnabled(false)
                .start(this@EditActivity, PicturePickerHelper.REQUEST_CUT_CODE)
        }

        // A saved cut picture is decoded with 600 by 600 as the size bounds and added through
        // createBitmap with no catalog data, so it becomes a HAND_WRITE item.
        override fun onCutPictureClick(path: String) {
            val bitmap = ImageUtils.createBitmapFromPath(path,600,600)
            createBitmap(bitmap,path,null)
        }
    }

    /**
     * Each action moves the selected item within flEdit's order: to the top, up one, down one or
     * to the bottom. All four do nothing when there is no selection.
     */
    private var levelListener: EditTopLevelListener = object : EditTopLevelListener {
        override fun onLevelTop() {
            val item = boardGestureListener?.selectedItem as IBoardItem?
            if (ObjectUtil.isNotNull(item)) {
                mBinding.flEdit.topItem(item)
            }
        }

        override fun onLevelUp() {
            boardGestureListener?.selectedItem?.let {
                mBinding.flEdit.upItem(it as IBoardItem)
            }
        }

        override fun onLevelDown() {
            boardGestureListener?.selectedItem?.let {
                mBinding.flEdit.downItem(it as IBoardItem)
            }
        }

        override fun onLevelBottom() {
            boardGestureListener?.selectedItem?.let {
                mBinding.flEdit.bottomItem(it as IBoardItem)
            }
        }
    }

    /**
     * Guide-bar actions: toggle flEdit's base line and step the selected item's rotation.
     */
    private var assistListener: EditTopAssistListener = object : EditTopAssistListener {
        override fun onBaseLine() {
            mBinding.flEdit.setShowBaseLine(!mBinding.flEdit.isShowBaseLine)
        }

        // Right angles advance by 90 degrees and wrap, so 270 becomes 360 and then 0. Any other
        // angle snaps to 0; 45, for example, becomes 0 and not 90.
        override fun onRotate() {
            val item = boardGestureListener?.selectedItem ?: return
            if (item.itemRotate == 0f || item.itemRotate == 90f
                || item.itemRotate == 180f || item.itemRotate == 270f) {
                val rotate = item.itemRotate + 90
                item.itemRotate = if (rotate == 360f) 0f else rotate
            } else {
                item.itemRotate = 0f
            }
        }

    }

    /**
     * Routes the shared picker by the mode its caller set: 1 for text, 2 for the brush and 3 for
     * the attribute bar. In mode 3 a selected bitmap is recoloured, and the page background is
     * also replaced when the attribute bar is showing in mode 4, so both can change on one pick.
     */
    private var colorPickerListener: EditTopColorPickerListener =
        object : EditTopColorPickerListener {
            override fun onSetColor(color: String, oType: Int) {
                val item = boardGestureListener?.selectedItem
                when (oType) {
                    1 -> {
                        //文字颜色
                        if (ObjectUtil.isNotNull(item) && item is BoardText) {
                            mBoard?.saveDoStack(
                                3,
                                item.itemData
                            )
                            item.color = BoardColor(color)
                        }
                    }
                    2 -> {
                        //画笔颜色
                        if (brushTopView.isShowing) {
                            // The brush colour changes only while the brush bar is open; otherwise
                            // the pick is dropped.
                            mBoard?.paintAttrs?.color(BoardColor(color))
                        }
                    }
                    3 -> {
                        //背景颜色
                        if (ObjectUtil.isNotNull(item) && item is BoardBitmap) {
                            item.color = BoardColor(color)
                        }
                        if (currencyTopView.isShowing && currencyTopView.type == 4) {
                            //主题背景
                            val xBitmap = Bitmap.createBitmap(
                                mBinding.flEdit.pageWidth.toInt(),
                                mBinding.flEdit.pageHeight.toInt(),
                                Bitmap.Config.ARGB_8888
                            )
                            xBitmap.eraseColor(Color.parseColor(color))
                            mBoard?.setBaseBackground(xBitmap, 2, "", "", color, 6)
                        }
                    }
                }
            }

            override fun onClose() {

            }
        }

    /**
     * Binds the popup to the given text item, or to null when a new text is being started, gives
     * it a callback holding the same item, and opens it with the soft keyboard raised and the
     * popup moved above it.
     */
    fun inputText(boardText: BoardText?) {
        textPopup.setData(boardText)
        textPopup.setCallback(EditTextInputCallback(boardText, this))
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .moveUpToKeyboard(true)
            .asCustom(textPopup)
            .show()
    }

    /**
     * For example, a 600 × 400 bitmap on a 1000 × 1500 page scrolled to 200 gives x = 500 − 300 =
     * 200 and y = 200 + 500 − 200 = 500.
     */
    private fun getViewCenterPoint(point: PointF, itemWith: Float, itemHeight: Float) {
        point.set(
            mBinding.flEdit.pageWidth / 2 - itemWith / 2,
            mBinding.msvEdit.scrollY + mBinding.flEdit.pageHeight / 3 - itemHeight / 2
        )
    }

    /**
     * The reward popup cannot be dragged away, dismissed by tapping outside or closed with back,
     * so it closes only through its own controls and RewardCallbackImpl.
     */
    private fun rewardItem(dto: TaskRewardDto?) {
        val popup = HandbookSaveSuccessPopup(this)
        popup.setReward(dto)
        popup.setCallback(RewardCallbackImpl(dto, this))
        XPopup.Builder(this).enableDrag(false).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(popup).show()
    }

    // 数据
    private var photos = ArrayList<String>()

    //保存
    fun folderList(
        data: List<HandbookFolderDo>,
        doodleBitmap: Bitmap,
        templateData: TemplateData
    ) {
        // True only for a logged-in user whose template has at least originTextItemCount views;
        // for example, 5 views against a threshold of 3 gives true. A guest always gets false.
        val hasOrigin: Boolean = App.appViewModel.isLoginValue && templateData.views.size >= App.appViewModel.originTextItemCount
        savePopup = HandbookSavePopup(this, handbook, hasOrigin).setFolders(data)
        // A guest tapping the add-folder tile gets the login popup instead of CreateBookFragment.
        // A folder created there reaches the popup through the bookList observer.
        savePopup?.setSaveCallback(object : HandbookSavePopup.SaveCallback {
            override fun onAddFolder() {
                if (!App.appViewModel.isLoginValue) {
                    val xPopup = LoginPopup(this@EditActivity)
                    XPopup.Builder(this@EditActivity).asCustom(xPopup).show()

                } else {
                    val fragment = CreateBookFragment()
                    fragment.show(supportFragmentManager, "bookfolder")
                }
            }

            override fun onShowGuide() {
                isShowGuide = true
            }

            // The request is stored in saveParam before uploading, because saveSuccess reads it
            // once taskData arrives.
            override fun onSaveClick(param: HandbookParam) {
                showLoading(this@EditActivity, "保存中...")
                mViewModel.saveParam.value = param
                save(param,doodleBitmap,templateData)
            }

            override fun onClose() {

            }

        })
        XPopup.Builder(this).asCustom(savePopup).show()
    }

    /**
     * Guests only get a login reminder. For logged-in users the draft request carries the
     * handbook's id, original flag and URLs, with folderId −1, draft 0 and isSquare 1.
     * mBoard.save(true) then leads to onSaved's draft branch, which reads this request back from
     * saveParam.
     */
    private fun saveDraft(isQuite: Boolean) {
        if (!App.appViewModel.isLoginValue) {
            HomePopupHelper.getInstance().loginRemind()
            return
        }
        val param = HandbookParam()
        param.draft = 0
        param.isSquare = 1
        param.folderId = -1
        param.id = handbook?.id ?: 0
        param.original = handbook?.original ?: 0
        // Both an empty title and a missing one fall back to "draft".
        param.title = if ("" == handbook?.title)  "draft" else handbook?.title ?: "draft"
        param.textCoverUrl = handbook?.textCoverUrl?:""
        param.contentUrl = handbook?.contentUrl ?: ""
        param.isQuite = isQuite
        mViewModel.saveParam.value = param
        mBoard?.save(true)
    }

    /**
     * The local draft is cleared after every successful upload. A quitting save leaves the editor,
     * and a draft save only updates the handbook. A full save dismisses the folder popup, updates
     * the user's text count and shows the reward popup.
     */
    private fun saveSuccess() {
        hideLoading()
        //清除草稿
        DraftContinueHelper.clearDraft()
        val param = mViewModel.saveParam.value
        if (param != null && param.isQuite) {
            onBackPressed()
            return
        }
        // The handbook takes the returned id and the URLs, so a later draft save updates the same
        // record.
        if (param != null && param.draft == 0) {
            ToastUtil.showShort("已保存至草稿箱")
            if (ObjectUtil.isNull(handbook)) {
                handbook = HandbookDo()
            }
            mViewModel.taskData.value?.let { data ->
                handbook?.id = data.textId
            }
            handbook?.draft = param.draft
            handbook?.contentUrl = param.contentUrl
            handbook?.textCoverUrl = param.textCoverUrl
            return
        }
        ToastUtil.showShort("保存成功")
        savePopup?.dismiss()
        mViewModel.taskData.value?.let { data ->
            App.appViewModel.userExtInfo.value?.textNum = data.textNum
        }
        rewardItem(mViewModel.taskData.value)
    }

    //保存
    fun save(param: HandbookParam, bitmap: Bitmap, template: TemplateData) {
        // Holds the remote URLs collected across the steps: uploadSticker adds reused image URLs,
        // and the upload listeners receive the same list.
        val aliList = ArrayList<String>()
        // Three steps run in order: cover upload, then sticker upload, then the template JSON
        // upload. If the cover bitmap cannot be written, uploadCover hides the loading and returns
        // without calling back, and nothing after it runs.
        uploadCover(param, aliList, bitmap) {
            uploadSticker(aliList, template) {
                //上传
                val json = Gson().toJson(template)
                // The same temp file name is reused by every save, so each save overwrites the
                // previous JSON.
                val file = File(FileUtil.tempPath + "temp" + ".json")
                if (!FileUtil.createFile(file)) {
                    ToastUtil.showShort("保存失败")
                    return@uploadSticker
                }
                if (!FileUtil.writeFile(file, json)) {
                    ToastUtil.showShort("保存失败")
                    return@uploadSticker
                }
                // saveLocal runs right after the upload is started, without waiting for
                // SaveUploadListener.
                UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_JSON)
                    .uploadFiles(file.path, "", SaveUploadListener(file,aliList,param,this@EditActivity))
                //保存到本地
                saveLocal(param, json)
            }
        }
    }

    /**
     * Writes the JSON to a per-id cache file, under templatePath when draft is 1 and under
     * draftPath for every other value. An id of 0 leaves savePath empty, and nothing is written.
     * An existing file is deleted before it is written again.
     */
    private fun saveLocal(param: HandbookParam, testJson: String) {
        var savePath = ""
        if (param.id != 0) {
            if (param.draft == 1) {
                savePath = FileUtil.templatePath + "UserCache/" + param.id + "/temp.json"
            } else {
                savePath = FileUtil.draftPath + "UserCache/" + param.id + "/temp.json"
            }
        }
        if (!ObjectUtil.isEmpty(savePath)) {
            val file = File(savePath)
            if (FileUtil.isFileExists(savePath)) {
                FileUtil.deleteFile(file)
            }
            FileUtil.createFile(file)
            if (!FileUtil.writeFile(file, testJson)) {
                ToastUtil.showShort("保存失败")
            }
        }
    }

    //上传封面
    private fun uploadCover(
        param: HandbookParam,
        aliList: ArrayList<String>,
        bitmap: Bitmap,
        call: Callback
    ) {
        // The cover is written to one fixed temp PNG path; UploadCoverListener gets that path, the
        // shared URL list, the request and the next step to run.
        val path: String = FileUtil.tempPath + "temp_cover_icon.png"
        if (!BitmapUtils.saveCoverBitmap(bitmap, path)) {
            hideLoading()
            ToastUtil.showShort("封面图片保存失败")
            return
        }
        UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_COVER)
            .uploadFiles(path, "", UploadCoverListener(path,aliList,param,call))
    }


    /**
     * Gathers custom backgrounds and views of type 2. An entry that already has an imageUrl is not
     * uploaded again: its URL joins aliList only if it contains the user's nickId, or the literal
     * "0" when there is no user info. Entries without a URL are queued, and only those that have a
     * local path are sent.
     */
    private fun uploadSticker(aliList: ArrayList<String>, temp: TemplateData, call: Callback) {
        //上传贴纸
        val uploadList = ArrayList<SerializeData>()
        for (bg in temp.customBackground) {
            if (!ObjectUtil.isEmpty(bg.imageUrl)) {
                //有 url 的说明改组件不改变只上传id就行，不需要用户上传
                if (bg.imageUrl.contains(App.appViewModel.userInfo.value?.nickId ?: "0")) {
                    aliList.add(bg.imageUrl)
                }
                continue
            }
            uploadList.add(bg)
        }
        for (view in temp.views) {
            if (view.type == 2) {
                if (!ObjectUtil.isEmpty(view.imageUrl)) {
                    //有 url 的说明该组件不改变只上传id就行，不需要用户上传
                    if (view.imageUrl.contains(App.appViewModel.userInfo.value?.nickId ?: "0")) {
                        aliList.add(view.imageUrl)
                    }
                    continue
                }
                uploadList.add(view)
            }
        }
        // For example, three type-2 views, one with the user's URL, one with another URL and one
        // with only a local path, give one URL in aliList and one path here.
        val resList = ArrayList<String>()
        for (sticker in uploadList) {
            if (ObjectUtil.isEmpty(sticker.resLocalPath)) {
                continue
            }
            resList.add(sticker.resLocalPath)
        }
        //判空
        if (resList.size == 0) {
            // With nothing to upload, the callback runs at once so the JSON step still happens.
            call.onCallback()
            return
        }
        //调用阿里云上传
        UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_STICKER)
            .uploadFiles(resList, UploadStickerListener(uploadList, aliList, call))
    }


    /**
     * photos is reset on every result. Returning from the store reloads all four catalogs whatever
     * the result. Every other branch needs a non-null intent and is chosen by the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photos.clear()
        if (requestCode == StoreActivity.STORE_SPACE_BACK) {//购物车
            mViewModel.getUserItemType(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BG.value)
            mViewModel.getUserItemAll(StaticConfig.ITEM_CLASSIFY.CLASSIFY_FONT.value)
            mViewModel.getUserItemType(StaticConfig.ITEM_CLASSIFY.CLASSIFY_BRUSH.value)
            mViewModel.getUserSticker(true)
        }
        if (data != null) {
            when (requestCode) {
                PicturePickerHelper.REQUEST_CODE -> { //返回图片选择的结果
                    if (resultCode == Activity.RESULT_OK) {
                        photos = data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS) ?: arrayListOf()
                        PictureSelectActivity.startActivity(this, photos)
                    }
                }
                //贴纸选择界面回传
                PicturePickerHelper.REQUEST_SELECT_CODE -> {
                    // This branch does not check resultCode. A single try surrounds the loop, so
                    // an exception on one picture also stops the pictures after it.
                    photos = data.getStringArrayListExtra("selectPhotoData") ?: arrayListOf()
                    if (photos.size == 0) {
                        return
                    }
                    mCompressNum = 0
                    try {
                        for (item in photos) {
                            val bitmap = ImageUtils.createBitmapFromPath(item, 600, 600)
                            createBitmap(bitmap, item, null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //自定义背景
                PicturePickerHelper.REQUEST_BG_CODE -> {
                    photos = data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS) ?: arrayListOf()
                    if (photos.size > 0) {
                        //跳转裁剪
                        PictureClipActivity.startActivity(this, PicturePickerHelper.CLIP_TITLE_BG, photos[0])
                    }
                }
                //裁剪图片
                PicturePickerHelper.REQUEST_CUT_CODE -> {
                    photos = data.getStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS) ?: arrayListOf()
                    if (photos.size > 0) {
                        //跳转裁剪
                        CutSelectActivity.startCutSelectActivity(this, photos[0])
                    }
                }
                //裁剪界面回传
                CutSelectActivity.CUT_SELECT_CODE -> {
                    // Only a body-cut or free-cut result adds a sticker; a missing path becomes an
                    // empty string, which addCutPictureSticker skips.
                    if (resultCode == BodyCutActivity.BODY_CUT_CODE || resultCode == FreeCutActivity.FREE_CUT_CODE) {
                        val cutPath = data.getStringExtra("PIC_PATH")
                        Log.e("xxx", "cutPath === $cutPath")
                        addCutPictureSticker(cutPath ?: "")
                    }
                }
                //壁纸剪切
                PicturePickerHelper.REQUEST_CORP_CODE -> {
                    try {
                        val path = data.getStringExtra("picture")
                        // The cropped wallpaper is decoded with the board's design width and
                        // height as the size bounds; out-of-memory errors are caught alongside
                        // exceptions and only logged.
                        val bm = ImageUtils.createBitmapFromPath(
                            path, mBinding.flEdit.DESIGN_WIDTH.toInt(),
                            mBinding.flEdit.DESIGN_HEIGHT.toInt()
                        )
                        createCustomBackground(bm, path)
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        Log.e(TAG, "error: $e")
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "error: $e")
                    }
                }
            }
        }
    }

    /**
     * The custom background is inserted at the current vertical scroll offset, so it lands on the
     * page area in view.
     */
    private fun createCustomBackground(bg: Bitmap, path: String?) {
        val point = mBinding.msvEdit.scrollY.toFloat()
        mBinding.flEdit.addCustomBackground(bg, path, point)
    }

    /**
     * Even when the path is empty, the cut picture list in the cut panel is refreshed.
     */
    private fun addCutPictureSticker(path: String) {
        if (ObjectUtil.isNotEmpty(path)) {
            val bitmap = ImageUtils.createBitmapFromPath(path, 600, 600)
            createBitmap(bitmap, path, null)
        }
        cutFrontView.setCutPictureList()
    }



    /**
     * Resets the template loader's loading flag before the activity is torn down.
     */
    override fun onDestroy() {
        LoadHandbookTemplateHelper.setIsLoading(false)
        super.onDestroy()
    }

    companion object {
        /**
         * Both overloads launch with startActivity and set the same extra keys that initView
         * reads.
         */
        fun startActivityForResult(activity: Activity, params: BoardParams?) {
            val intent = Intent(activity, EditActivity::class.java)
            intent.putExtra("KEY_PARAMS", params)
            activity.startActivity(intent)
        }

        fun startActivityForResult(
            activity: Activity,
            params: BoardParams?,
            handbook: HandbookDo?
        ) {
            val intent = Intent(activity, EditActivity::class.java)
            intent.putExtra("KEY_PARAMS", params)
            intent.putExtra("KEY_HAND_ACCOUNTBEAN", handbook)
            activity.startActivity(intent)
        }
    }

}
