/*
 * Static audio helpers that share one SoundPoolUtil created by init, so init must run before any
 * play method, since each of them dereferences it. The sound and effect switches are re-read from
 * the MMKV "setting_config" string on every check through reloadUserExtInfo, so a changed setting
 * applies on the next call.
 */
package com.quatato.xmini.utils;

import android.content.Context;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.audio.SoundPoolUtil;
import com.quatato.xmini.data.UserExtraInfo;
import com.quatato.xmini.helper.MMKVHelper;

public class AudioUtils {
    private static Context context;
    private static SoundPoolUtil effectUtils;

    public static void  init(Context c) {
        context = c;
        effectUtils = new SoundPoolUtil(context);
    }

    public static boolean canPlayBgm() {
        return reloadUserExtInfo().getSound();
    }

    /**
     * 播放音效
     */
    public static void playSoud1ByDirect(){
        effectUtils.playSoundOne();
    }
    public static void playSoud1(){
        if (reloadUserExtInfo().getEffect()) {
            effectUtils.playSoundOne();
        }
    }
    // 播放引导声音
    public static void playGuideSound(int guideId){
        effectUtils.playGuideSound(guideId);
    }
    public static UserExtraInfo reloadUserExtInfo(){
        UserExtraInfo extraInfo=new UserExtraInfo();
        String settingMMK = MMKVHelper.Companion.getInstance().getString("setting_config");
        // With no saved settings, sound, effects and personality all default to on; otherwise the
        // stored string is parsed by the UserExtraInfo constructor.
        if(ObjectUtil.isEmpty(settingMMK)){
            extraInfo.setEffect(true);
            extraInfo.setPersonality(true);
            extraInfo.setSound(true);
        } else{
            extraInfo=new UserExtraInfo(settingMMK);
        }
        return extraInfo;
    }
}
