/*
 * Wraps the LelinkSourceSDK singleton to find TV receivers, connect to one and cast media or
 * mirror the screen to it, keeping one shared state for the selected device and the playback.
 * onCreate binds the SDK and, on success, registers this object's browse, connect and player
 * listeners. After that, search feeds found devices to callBackRefreshList, and connect leads to
 * onConnect setting mSelectInfo; only then do startPlay or startMirror send anything. SDK
 * callbacks update the progress and control flags and pass events to UI code through replaceable
 * lambda fields run inside launchUI, while connection and playback errors are also posted on
 * EventBus as TVEvent.
 */
package com.caldenix.aaron.video.tv

import android.net.Uri
import android.text.TextUtils
import com.hpplay.sdk.source.api.IBindSdkListener
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.caldenix.aaron.ui.AppBase
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.launchUI
import com.caldenix.utils.kt.toastL
import de.greenrobot.event.EventBus
import java.io.File
import kotlinx.coroutines.delay

class TvManage {


    companion object {


        //TV 初始化 一次
        var isInitState = false
        val instance = TvManage()

    }

    private val APP_ID = "YOUR_APP_ID"
    private val APP_SECRET = "YOUR_APP_SECRET"
    /**
     * Passed as the value of a player option in startMirror.
     */
    private val isAutoBitrate = true
    /**
     * Written into a player option by startMirror always, and by startPlay only when it is
     * non-empty.
     */
    private val mScreencode = ""
    val TAG = "TvManage"

    //当前选中的设备
    var mSelectInfo: LelinkServiceInfo? = null

    //当前播放时间
    var progressTotal: Long = 0L
    /**
     * Both progress values come from onPositionUpdate (progressValue also from onSeekComplete) and
     * go back to 0 in defaultValue before each new play or mirror.
     */
    var progressValue: Long = 0L

    // 是否处于暂停关闭状态
    var isPause = false
    //是否处于镜像状态
    var isPlayMirror = false
    //当前是否可操作
    var canControl = false
    //是否处于seek中
    var seeking = false


    /**
     * True when a device is selected and the SDK option read by isMirror does not report
     * mirroring; isMirrorState is the same check with mirroring reported.
     */
    fun isLife() = isConnect() && !isMirror()


    fun isMirrorState() = isConnect() && isMirror()

    //清除设备弹窗方法
    fun clearDialogCallBack() {
        // Swaps in no-op lambdas so later SDK events reach no UI; the owner must assign new
        // lambdas before it needs updates again.
        callBackRefreshList = {
        }
        callBackConnectState = { _, _ -> }
    }

    //清除PLAYER 方法
    fun clearVideoCallBack() {
        callBackPlayerState = {
        }
    }


    fun onCreate() {
        _i(TAG, " onCreate")
        // The result arrives asynchronously, so isInitState stays false until the listener runs
        // with result true; on false, no listeners are registered.
        LelinkSourceSDK.getInstance()
            .bindSdk(AppBase.application, APP_ID, APP_SECRET, IBindSdkListener { result ->
                _i(TAG, "TvManage onCreate result=$result")
                if (result) {
                    initSDKStatusListener()
                    isInitState = true
                }
            })
    }


    fun loadInitTV() {
        // Does nothing once the SDK is bound; otherwise it unbinds first, then waits 1000 ms in a
        // coroutine before binding again through onCreate.
        if (!isInitState) {
            LelinkSourceSDK.getInstance().unBindSdk()
            launchUI {
                delay(1000)
                _i(TAG, " loadInitTV")
                onCreate()
            }
        }
    }



    /***
     * * 搜索到设备的监听
     */
    var callBackRefreshList: (List<LelinkServiceInfo>) -> Unit = {}//刷新设备列表
    /**
     * Called with true and an empty string from onConnect, or with false and the disconnect
     * message from onDisconnect.
     */
    var callBackConnectState: (Boolean, String) -> Unit = { _, _ -> }//链接状态  true 链接成功  ，false 链接失败
    /**
     * Each player listener method below passes its fixed number to this lambda, which runs inside
     * launchUI.
     */
    var callBackPlayerState: (Int) -> Unit = {}//播放状态 0加载 1播放 2暂停 3 停止 4完成

    var iBrowseListener: IBrowseListener =
        IBrowseListener { result, list ->
            _i(TAG, "IBrowseListener -------------->result=$result  list size : " + list.size)
            // A result of -1 is logged and dropped, so callBackRefreshList keeps the previous
            // list.
            if (result == -1) { // 授权失败
                _i("授权失败")
                return@IBrowseListener
            }
            launchUI {
                callBackRefreshList(list)
            }
        }

    //链接状态
    val iConnectListener: IConnectListener = object : IConnectListener {
        override fun onConnect(lelinkServiceInfo: LelinkServiceInfo, errorCode: Int) {
            _i(TAG, "onConnect SUCCESS:" + lelinkServiceInfo.name + "  type=" + errorCode)
            // Setting mSelectInfo here is what makes isConnect true and lets startPlay and
            // startMirror proceed.
            mSelectInfo = lelinkServiceInfo
            launchUI {
                callBackConnectState(true, "")
            }

        }


        override fun onDisconnect(lelinkServiceInfo: LelinkServiceInfo, infoType: Int, errorCode: Int) {
            _i(
                TAG,
                "onDisconnect:" + lelinkServiceInfo.name + " disConnectType:" + infoType + " extra:" + errorCode
            )
            // The fallback stays when infoType matches neither branch or errorCode is not one of
            // the five listed; for example, infoType 212010 with code 212016 keeps it.
            var error = "未知"
            if (infoType == 212000) {
                if (TextUtils.isEmpty(lelinkServiceInfo.name)) {
                    error = "pin码连接断开"
                } else {
                    error = lelinkServiceInfo.name + "->连接已断开"
                }
            } else if (infoType == 212010) {
                when (errorCode) {
                    212014 -> {
                        error = lelinkServiceInfo.name + "连接超时"
                    }
                    212012 -> {
                        error = lelinkServiceInfo.name + "等待确认"
                    }
                    212013 -> {
                        error = lelinkServiceInfo.name + "连接拒绝"
                    }
                    212011 -> {
                        error = lelinkServiceInfo.name + "连接失败"
                    }
                    212015 -> {
                        error = lelinkServiceInfo.name + "连接黑名单"
                    }
                }
            }

            // The playback flags and the selection are cleared before the UI is told, so UI code
            // that runs from the callback already sees isConnect false.
            defaultValue()
            mSelectInfo = null
            _i("error= " + error)
            // The toast, the connect-state lambda and the EventBus post all run in the same
            // launchUI block, in that order.
            launchUI {
                toastL(error)
                callBackConnectState(false, error)
                EventBus.getDefault().post(TVEvent(TVEvent.ConnectError, error))
            }

        }
    }

    //播放状态
    var lelinkPlayerListener: ILelinkPlayerListener = object : ILelinkPlayerListener {
        override fun onLoading() {
            _i(TAG, "开始加载")
            launchUI {
                callBackPlayerState(0)
            }
        }

        override fun onStart() {
            // canControl becomes true only here, and it gates seekVideo; onStop and onError set it
            // back to false.
            canControl = true
            isPause = false
            _i(TAG, "开始播放")

            launchUI {
                callBackPlayerState(1)
            }
        }


        override fun onPause() {
            // isPause is set here and cleared by onStart, defaultValue and disconnect; resume does
            // not change it itself.
            isPause = true
            _i(TAG, "暂停播放")
            launchUI {
                callBackPlayerState(2)
            }

        }

        override fun onStop() {
            // Stopping also ends control, so seekVideo calls are ignored until the next onStart.
            canControl = false
            _i(TAG, "播放停止")
            launchUI {
                callBackPlayerState(3)
            }
        }

        override fun onCompletion() {
            _i(TAG, "播放完成")

            launchUI {
                callBackPlayerState(4)
            }
        }


        override fun onInfo(type: Int, extra: Int) {
            _i(TAG, "onInfo  i=$type   i1=$extra")

        }

        override fun onError(errorType: Int, errorCode: Int) {
            // Fills errorText from the SDK's errorType and errorCode pair and then posts it as a
            // PlayError event.
            canControl = false
            _i(TAG, "onError what:" + errorType + " extra:" + errorCode)
            // 按 SDK 返回的错误类型与错误码设置提示文案
            if (errorType == 210000) {
                // Here 210002 leaves errorText unchanged and any other unlisted code sets the
                // fallback text; for the other error types an unlisted code keeps whatever
                // errorText held before, such as the text set by connect or startPlay.
                if (errorCode == 210001) {
                    errorText = "文件不存在"
                } else if (errorCode == 210004) {
                    errorText = "IM TV不在线"
                } else if (errorCode == 210002) {
                    // 保持当前提示
                } else if (errorCode == 210003) {
                    errorText = "IM不支持的媒体类型"
                } else {
                    errorText = "未知"
                }
            } else if (errorType == 211000) {
                if (errorCode == 211001) {
                    errorText = "TV设备不支持镜像"
                } else if (errorCode == 211002) {
                    errorText = "镜像权限拒绝"
                } else if (errorCode == 211004) {
                    errorText = "TV设备不支持镜像"
                } else if (errorCode == 211026) {
                    errorText = "请输入投屏码"
                }
            } else if (errorType == 211010) {
                if (errorCode == 211012) {
                    errorText = "获取镜像信息出错"
                } else if (errorCode == 211011) {
                    errorText = "获取镜像端口出错"
                } else if (errorCode == 211026) {
                    errorText = "请输入投屏码"
                } else if (errorCode == 211027) {
                    errorText = "投屏码模式不支持抢占"
                }
            } else if (errorType == 210010) {
                if (errorCode == 210012) {
                    errorText = "播放无响应"
                } else if (errorCode == 211026) {
                    errorText = "请输入投屏码"
                } else if (errorCode == 22100) {
                    errorText = "老乐联不支持数据透传,请升级接收端的版本！"
                } else if (errorCode == 211027) {
                    errorText = "投屏码模式不支持抢占"
                }
            } else if (errorType == 210030) {
                if (errorCode == 210012) {
                    errorText = "退出 播放无响应"
                }
            } else if (errorType == 210020) {
                if (errorCode == 210012) {
                    errorText = "暂停无响应"
                }
            } else if (errorType == 210040) {
                if (errorCode == 210012) {
                    errorText = "恢复无响应"
                }
            } else if (errorType == 211005) {
                if (errorCode == 211031) {
                    errorText = "接收端断开"
                } else if (errorCode == 211030) {
                    errorText = "镜像被抢占"
                }
            } else if (errorType == 211020) {
                if (errorCode == 211036) {
                    errorText = "镜像网络断开"
                }
            }

            _i(TAG, errorText)
            // Unlike the other events, this post is made straight from the SDK callback and not
            // inside launchUI.
            EventBus.getDefault().post(TVEvent(TVEvent.PlayError, errorText))

        }


        override fun onPositionUpdate(duration: Long, position: Long) {
            // Only the fields are stored; no callback fires, so the UI has to read progressTotal
            // and progressValue itself.
            progressTotal = duration
            progressValue = position
        }

        override fun onSeekComplete(position: Int) {
            progressValue = position.toLong()
            // Clears the flag set by seekVideo, so seeking is true only between a seek request and
            // its completion.
            seeking = false

            _i(TAG, "onSeekComplete  " + position)
        }

        override fun onInfo(what: Int, data: String?) {
            TODO("Not yet implemented")
        }

        override fun onVolumeChanged(percent: Float) {}
    }


    //基本配置
    fun initSDKStatusListener() {
        // Runs only from the successful bind in onCreate, so the listeners are attached once per
        // bind.
        LelinkSourceSDK.getInstance().setBrowseResultListener(iBrowseListener)
        LelinkSourceSDK.getInstance()
            .setConnectListener(iConnectListener)
        LelinkSourceSDK.getInstance().setPlayListener(lelinkPlayerListener)
    }

    /**
     * 调整进度
     */
    fun seekVideo(progress: Int) {
        // Requests made before onStart or after onStop/onError are dropped without setting
        // seeking.
        if (canControl) {
            seeking = true
            LelinkSourceSDK.getInstance().seekTo(progress)
        }
    }

    //设置音量
    fun setVolume(progress: Int) {
        LelinkSourceSDK.getInstance().setVolume(progress)
    }

    /**启动镜像
     */
    fun startMirror() {
        // Returns quietly when no device is selected; otherwise it resets the progress and control
        // flags, marks isPlayMirror and sends the mirror request for mSelectInfo.
        if (!isConnect()) return
        defaultValue()
        isPlayMirror = true
        var lelinkPlayerInfo = LelinkPlayerInfo()
        lelinkPlayerInfo.setOption(1048625, isAutoBitrate)
        lelinkPlayerInfo.lelinkServiceInfo = mSelectInfo
        lelinkPlayerInfo.bitRateLevel = 5
        lelinkPlayerInfo.resolutionLevel = 2
        lelinkPlayerInfo.setOption(
            65542,
            mScreencode
        )
        lelinkPlayerInfo.isMirrorAudioEnable = true
        LelinkSourceSDK.getInstance().startMirror(lelinkPlayerInfo)
    }

    //停止镜像
    fun stopMirror() {
        // Mirroring is stopped through the same stopPlay call that stop and onDestroy use.
        LelinkSourceSDK.getInstance().stopPlay()
    }

    //投屏提示文案
    var errorText = "正在投屏中"

    //链接设备
    fun connect(lelinkServiceInfo: LelinkServiceInfo) {
        _i("开始连接设备=" + lelinkServiceInfo.name)
        // Resets the message so a later onError that matches no branch shows this text and not a
        // message from an earlier session.
        errorText = "正在投屏中"
        LelinkSourceSDK.getInstance().connect(lelinkServiceInfo)
    }

    //释放
    fun onDestroy() {
        // Playback is stopped before the SDK is unbound; isInitState is not cleared here.
        LelinkSourceSDK.getInstance().stopPlay()
        LelinkSourceSDK.getInstance().unBindSdk()
    }


    //判断是不是选择设备
    fun isConnectState(info: LelinkServiceInfo) = info.uid == mSelectInfo?.uid ?: ""

    /**
     * Reads the SDK's current option value each time instead of using isPlayMirror.
     */
    fun isMirror() =
        LelinkSourceSDK.getInstance().getOption(1048626) == 5

    fun isConnect() = mSelectInfo != null

    //开始搜索设备
    fun search() {
        LelinkSourceSDK.getInstance().startBrowse()
    }

    //停止搜索
    fun searchStop() {
        LelinkSourceSDK.getInstance().stopBrowse()
    }

    //断开链接
    fun disconnect() {
        // The flags are reset even when nothing is selected, but the SDK disConnect call and the
        // clearing of mSelectInfo happen only when a device is selected; the progress values are
        // left as they are.
        isPlayMirror = false
        canControl = false
        isPause = false
        if (mSelectInfo != null) {
            LelinkSourceSDK.getInstance().disConnect(mSelectInfo)
            mSelectInfo = null
        }
    }

    //暂停播放
    fun pause() {
        LelinkSourceSDK.getInstance().pause()
    }

    //恢复播放
    fun resume() {
        LelinkSourceSDK.getInstance().resume()
    }

    fun stop() {
        LelinkSourceSDK.getInstance().stopPlay()
    }

    //音量加
    fun addVolume() {
        LelinkSourceSDK.getInstance().addVolume()
    }

    //音量减
    fun subVolume() {
        LelinkSourceSDK.getInstance().subVolume()
    }


    /**
     * Shared reset used by onDisconnect, startMirror and startPlay; it leaves mSelectInfo,
     * isPlayMirror and errorText alone.
     */
    fun defaultValue() {
        progressTotal = 0L
        progressValue = 0L
        isPause = false
        canControl = false
        isPause = false
        seeking = false
    }


    fun startPlay(url: String) {
        // Needs a selected device; without one the call does nothing and no listener fires.
        if (!isConnect()) return
        defaultValue()
        val lelinkPlayerInfo = LelinkPlayerInfo()
        // The prefix picks the source: any "http" start, https included, is sent as a URL, while a
        // "file" start or anything else is treated as local.
        if (url.startsWith("http")) {//线上视频
            lelinkPlayerInfo.url = url
            _i(TAG, "startsWithHttp=" + url)
        } else if (url.startsWith("file")) {//URI
            _i(TAG, " startsWithURI   " + url)
            lelinkPlayerInfo.localPath = url.removeRange(0, 7)
            lelinkPlayerInfo.loaclUri = Uri.parse(url)
        } else {// 本地
            _i(TAG, " startsWithFile  " + url + " ")
            lelinkPlayerInfo.localPath = url
            // A bare path such as "/sdcard/a.mp4" is used as the path as given and wrapped into a
            // file Uri.
            lelinkPlayerInfo.loaclUri = Uri.fromFile(File(url))
        }
        lelinkPlayerInfo.type = 102
        if (!TextUtils.isEmpty(mScreencode)) {
            lelinkPlayerInfo.setOption(
                65542,
                mScreencode
            )
        }
        lelinkPlayerInfo.lelinkServiceInfo = mSelectInfo
        lelinkPlayerInfo.loopMode = 1
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo)
        // Reset after the request is sent, so errors raised from here on start from this default
        // text.
        errorText = "正在投屏中"
    }
}
