/*
 * Drives a single VPN session from static state: it applies the connect model's options to a
 * PMProxy, connects with SSL, TLS/IBC or SRP5, and polls for the virtual IP and route. In
 * network-layer mode it then builds an Android tun interface with VpnService.Builder and hands its
 * descriptor to the proxy. Proxy callbacks, the network receiver and the permission listener all
 * read and change the same static fields. Connect attempts run one at a time on a single-thread
 * serial executor, and listener notifications are posted to the main looper. startVpn needs the
 * context and connect model set first; otherwise the receiver registration fails or the listener
 * gets error -3001.
 */
package com.galvenia.smw.ntls;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.galvenia.smw.algorithm.utils.Logger;
import com.galvenia.smw.keymanager.sdk.engine.PMEngine;
import com.galvenia.smw.keymanager.sdk.exception.PMException;
import com.galvenia.smw.proxy.PMProxy;
import com.galvenia.smw.proxy.PMProxyInstruction;
import com.galvenia.smw.proxy.PMProxyOption;
import com.galvenia.smw.proxy.proxyCallback;
import com.galvenia.smw.proxy.proxyLib;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class PMVPN {
  private static final String TAG = "PMVPN";
  public static Context context;
  /**
   * Last status passed to updateVpnStatus; isVpnConnected reads it so reConnectVpnServer can skip
   * a retry when already connected.
   */
  private static PMVPNStatus vpnState;
  private static PMVPNListener vpnListener;
  private static PMProxy pmProxy;
  private static PMVPNConnectModel connectModel;
  private static PMVPNConfig vpnConfig;
  /**
   * Network type from the previous netWorkChange call, where TYPE_EMPTY means no network; the
   * delayed retry in reConnectVpnServer gives up while it is TYPE_EMPTY.
   */
  private static PMVPNNetworkType lastConnectNetworkType = PMVPNNetworkType.TYPE_EMPTY;
  // 是否已经成功连接过vpn
  private static boolean hadSuccessConnected;
  /**
   * Set by vpnServiceStart and nulled by vpnServiceStop; routeFinish creates its
   * VpnService.Builder from this instance.
   */
  private static PMVpnService pmVpnService;
  /**
   * Tun descriptor returned by establish; closeSystemVpn closes it and sets it to null.
   */
  private static ParcelFileDescriptor vpnDescriptor;
  private static VpnService.Builder vpnServiceBuilder;
  /**
   * True while PMVPNActivity is asking for VPN permission, so vpnPrepare does not launch it a
   * second time; vpnPermission clears it.
   */
  private static boolean isVpnServiceViewAlert;
  // 是否成功连接服务器
  private static boolean isConnectServerSuccess;
  /**
   * Kept after the descriptor is closed so disConnectVpnServer can still pass the same fd to
   * removeModule.
   */
  private static int vpnDescriptorFd;
  // 当前连接下的句柄
  private static long lastConnection;
  // 断网重连
  private static PMVPNNetworkReceiver netWorkStateReceiver;
  // 是否需要回调给应用
  private static boolean needCallBackToApp;
  /**
   * Serializes connect tasks so overlapping triggers (network changes, retries, permission
   * results) never connect concurrently.
   */
  private static PMVPNSerialExecutor vpnSerialExecutor = new PMVPNSerialExecutor();
  /**
   * Notification type value that vpnBroken treats as being kicked off rather than a plain break.
   */
  public static final int PROXY_INST_NOTIFICATION_KICKOFF = 1;


  /**
   * Registered on the proxy in initProxy; handlers that reach the app listener post to the main
   * looper first.
   */
  private static proxyCallback pmProxyCallback = new proxyCallback() {
    @Override
    // 断网通知
    public void NetworkBroken(long handle) {
    }

    public void VIPSetEx(long handle, String ipString) {
      System.out.println();
      Logger.i(TAG, "VIPSetEx callback:" + ipString);

    }

    public void RouteSetEx(long handle, String route, int subMask) {
      System.out.println();
    }

    // Appends each server-sent DNS address to the model; routeFinish adds all of them to the tun
    // builder.
    public void DNSSet(long lHandle, String ipString) {
      if (!TextUtils.isEmpty(ipString)) {
        Logger.i(TAG, "DNSSet callback:" + ipString);
        connectModel.getServerDns().add(ipString);
      }
    }

    public String SRP5GetUserSecurityCallback(int byValue, int index, int totalLen,
        String question, String lastResult) {
      return null;
    }

    // Any notification for the current handle ends the session; only the kickoff type skips
    // auto-reconnect in vpnBroken.
    @Override
    public void Notification(final long handle, int NTLSConnectionNotificationType, int NTLSHandle,
        int NotificationValue, String Message) {
      Logger.i(TAG, "vpn kickoff handle: " + handle + " "
          + (NTLSConnectionNotificationType == PROXY_INST_NOTIFICATION_KICKOFF));
      if (lastConnection != handle) {
        Logger.i(TAG, "kickoff handle is not now: " + lastConnection);
        return;
      }
      vpnBroken(handle, NTLSConnectionNotificationType == PROXY_INST_NOTIFICATION_KICKOFF);
    }

    // A tunnel break is handled as a non-kickoff break, so auto-reconnect applies.
    @Override
    public void NtlsBroken(long handle, long tunnelId) {
      // 断网，需要切换连接服务器
      Logger.i(TAG, "vpn broken");
      vpnBroken(handle, false);
    }

    @Override
    public void TwoFactor(final long lHandle, final String chInfo, final int nTag) {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          if (getVpnListener() != null) {
            getVpnListener().vpnTwofactorCallback(lHandle, chInfo, nTag);
          }
        }
      });
    }

    @Override
    public void Proxytransfer(final long connect, final String userid, final String data) {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          if (getVpnListener() != null) {
            getVpnListener().vpnTransferCallback(connect, userid, data);
          }
        }
      });
    }
  };

  /**
   * 断网，重连
   *
   * @param handle handle
   * @param isKickOff 是否是踢下线
   */
  private static void vpnBroken(final long handle, final boolean isKickOff) {
    // A kickoff never reconnects: stopVpn clears the route, stops the service and disconnects
    // before the listener is told.
    if (isKickOff) {
      stopVpn();
      new Handler(Looper.getMainLooper()).post(new Runnable() {

        @Override
        public void run() {
          if (getVpnListener() != null) {
            getVpnListener().vpnBroken(handle, isKickOff);
          }
        }
      });
    } else {
      Logger.i(TAG, "vpnBroken in");
      // Auto-reconnect closes the tun and disconnects but keeps the service and cached route, then
      // starts a fresh connect.
      if (getConnectModel().isAutoReconnect()) {
        closeSystemVpn();
        disConnectVpnServer();
        startConnectServer();
      } else {
        stopVpn();
        new Handler(Looper.getMainLooper()).post(new Runnable() {

          @Override
          public void run() {
            if (getVpnListener() != null) {
              getVpnListener().vpnBroken(handle, isKickOff);
            }
          }
        });
      }
      Logger.i(TAG, "vpnBroken out");
    }
  }

  /**
   * 确认vpnService的启动
   */
  private synchronized static void vpnPrepare() {
    // VpnService.prepare returns null when permission is already granted; otherwise the activity
    // is shown and the flow resumes in permissionListener.vpnPermission, which calls this method
    // again.
    if (isVpnServiceViewAlert) {
      return;
    }
    Intent intent =
        android.net.VpnService.prepare(PMVPN.context.getApplicationContext());
    if (intent == null) {// 已有权限，进行vpnService的开启
      vpnServiceStart();
      // 开启网络连接
      realConnectVpnServer();
    } else {
      Logger.i(TAG, "show PMVPNActivity");
      Intent activityIntent =
          new Intent(PMVPN.context.getApplicationContext(), PMVPNActivity.class);
      // Needed because the activity is started from the application context, not from an activity.
      activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      PMVPN.context.getApplicationContext().startActivity(activityIntent);
      isVpnServiceViewAlert = true;
    }
  }

  /**
   * 注册vpn监听
   */
  public static void registerVpnListener(PMVPNListener vpnlistener) {
    vpnListener = vpnlistener;
  }

  /**
   * 获得vpn权限监听
   */
  protected static PMVPNPermissionListener getPermissionListener() {
    return permissionListener;
  }

  /**
   * vpnService权限回调，把判断权限的结果回调给app。
   */
  private static PMVPNPermissionListener permissionListener = new PMVPNPermissionListener() {

    /**
     * vpnService 权限回调
     *
     * @param isOwnPermission true 获得权限 false 没有权限
     */
    @Override
    public void vpnPermission(boolean isOwnPermission) {
      // The flag is cleared first so a later vpnPrepare can show the permission screen again; a
      // denial is reported as -3001 through initVpnConfig.
      isVpnServiceViewAlert = false;
      if (!isOwnPermission) {
        if (getVpnListener() != null) {
          getVpnListener().initVpnConfig(false, new PMException(-3001));
        }
        return;
      }
      vpnPrepare();
    }

    @Override
    public void vpnRevoke() {
      // 系统回调断开网络
      Logger.i(TAG, "vpn Revoke");
      // Unlike stopVpn, this keeps the cached route, so an automatic reconnect can reuse it.
      stopVpnCauseRevoke();
      if (getConnectModel().isAutoReconnect()) {
        startConnectServer();
      }
    }
  };

  static PMVPNListener getVpnListener() {
    return vpnListener;
  }

  /**
   * 获得上下文
   */
  public static Context getVpnContext() {
    return context;
  }

  /**
   * 设置sdk的上下文
   *
   * @param object 上下文
   */
  public static void setVpnContext(Object object) {
    // The argument is cast directly, so anything that is not a Context throws ClassCastException.
    PMVPN.context = (Context) object;
  }


  /**
   * 获得代理对象
   *
   * @return 代理 PMProxy
   */
  public static PMProxy getProxy() {
    // Lazily builds the proxy with logging and callbacks on first use; setProxy can replace it.
    if (pmProxy == null) {
      pmProxy = PMVPN.initProxy();
    }
    return pmProxy;
  }


  /**
   * 设置代理对象
   *
   * @param proxy 代理 PMProxy
   */
  public static void setProxy(PMProxy proxy) {
    pmProxy = proxy;
  }


  /**
   * 获得连接对象
   *
   * @return 连接对象
   */
  public static PMVPNConnectModel getConnectModel() {
    return connectModel;
  }


  /**
   * 返回错误码
   *
   * @return 错误码
   */
  public static int getErrorCode() {
    return getProxy().getLastError();
  }


  /**
   * 返回错误信息
   *
   * @return 错误消息
   */
  public static String getErrorMsg() {
    return PMEngine.getErrorMsg(getErrorCode(), 255);
  }

  /**
   * 设置连接对象
   *
   * @param model 连接的对象
   */
  public static void setConnectModel(PMVPNConnectModel model) {
    connectModel = model;
  }


  /**
   * 获得vpn的配置对象
   *
   * @return vpn配置对象
   */
  public static PMVPNConfig getVpnConfig() {
    // Falls back to a default PMVPNConfig, whose MTU and session name routeFinish reads.
    if (vpnConfig == null) {
      vpnConfig = new PMVPNConfig();
    }
    return vpnConfig;
  }


  /**
   * 设置vpn的配置对象
   *
   * @param config vpn的配置对象
   */
  public static void setVpnConfig(PMVPNConfig config) {
    vpnConfig = config;
  }


  /**
   * 设置vpn配置参数
   *
   * @param option 配置参数
   * @param value 配置参数值
   */
  public int setProxyLongOption(PMProxyOption option, long value) {
    // Applies at once to the current proxy; startConnectServer also reapplies the model's option
    // map on every connect.
    return getProxy().setProxyLongOption(option, value);
  }

  /**
   * 设置vpn配置参数
   *
   * @param option 配置参数
   * @param value 配置参数值
   */
  public int setProxyStringOption(PMProxyOption option, String value) {
    return getProxy().setProxyStringOption(option, value);
  }

  /**
   * 获得当前vpn的进行状态
   *
   * @return 当前vpn的进行状态
   */
  public static PMVPNStatus getVpnState() {
    return vpnState;
  }


  /**
   * vpn是否连接成功
   *
   * @return true 可以跑业务
   */
  public static boolean isVpnConnected() {
    return vpnState == PMVPNStatus.VPN_CONNECTED;
  }


  /**
   * 开启vpn
   */
  public synchronized static void startVpn() {
    Logger.i(TAG, "startVpn");
    // A second startVpn before the first result arrives returns silently. The receiver is
    // registered once and is only unregistered in finalize.
    if (needCallBackToApp) {
      return;
    }
    needCallBackToApp = true;
    // 注册网络监听
    if (netWorkStateReceiver == null) {
      netWorkStateReceiver = new PMVPNNetworkReceiver();
      IntentFilter filter = new IntentFilter();
      // This is the legacy connectivity-change broadcast action, delivered as the network type
      // flips between wifi, mobile and none.
      filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      context.registerReceiver(netWorkStateReceiver, filter);
    }
    startConnectServer();
  }

  /**
   * 网络变化
   *
   * @param networkType 变化的网络为wifi or mobile
   * @param hasVpnNetwork vpn是否客观存在
   */
  protected static void netWorkChange(PMVPNNetworkType networkType, boolean hasVpnNetwork) {
    // Nothing reacts before the first successful connect. Example: WIFI to MOBILE runs case 1
    // (teardown, then reconnect if auto), WIFI to EMPTY runs case 2 (teardown only), and the later
    // EMPTY to MOBILE runs case 3 (reconnect).
    if (hadSuccessConnected) {
      Logger.d(TAG, "netWorkChange :" + networkType + " isVpnExit:" + hasVpnNetwork);
      if (lastConnectNetworkType != PMVPNNetworkType.TYPE_EMPTY
          && networkType != PMVPNNetworkType.TYPE_EMPTY
          && lastConnectNetworkType != networkType) {
        // A switch between two real networks only tears down a connection that succeeded; the old
        // tunnel is bound to the previous network.
        if (isConnectServerSuccess) {
          Logger.i(TAG, "netWorkChange 1 in");
          closeSystemVpn();
          disConnectVpnServer();
          if (getConnectModel().isAutoReconnect()) {
            startConnectServer();
          }
          Logger.i(TAG, "netWorkChange 1 out");
        }
      }// 连接过程中，网络断开
      else if (PMVPNNetworkType.TYPE_EMPTY == networkType && isConnectServerSuccess) {
        // Losing the network while connected only tears down. The reconnect waits for case 3,
        // which fires once the stored type is EMPTY.
        Logger.i(TAG, "netWorkChange 2 in");
        closeSystemVpn();
        disConnectVpnServer();
        Logger.i(TAG, "netWorkChange 2 out");
      }
      // 连接成功，网络断开，网络重连，只是网络断开重新连接
      else if (lastConnectNetworkType == PMVPNNetworkType.TYPE_EMPTY
          && (networkType == PMVPNNetworkType.TYPE_WIFI
          || networkType == PMVPNNetworkType.TYPE_MOBILE)
          && !isConnectServerSuccess) {
        // The network is back after an outage and no connection exists, so a new attempt starts if
        // auto-reconnect is on.
        Logger.i(TAG, "netWorkChange 3 in");
        if (getConnectModel().isAutoReconnect()) {
          startConnectServer();
        }
        Logger.i(TAG, "netWorkChange 3 out");
      }
    }
    // Recorded on every call, even before the first success, so the next change compares against
    // the latest type.
    lastConnectNetworkType = networkType;
  }

  /**
   * start connect vpn server
   */
  private synchronized static void startConnectServer() {
    // Only Long and String option values are applied; values of other types are skipped.
    // Network-layer mode goes through vpnPrepare (permission, service, then connect), while the
    // other mode connects with no tun.
    Logger.i(TAG, "startConnectServer");
    if (connectModel != null) {
      // 设置vpn配置
      if (connectModel.getProxyOptionMap() != null && connectModel.getProxyOptionMap().size() > 0) {
        for (Map.Entry<PMProxyOption, Object> entry : connectModel.getProxyOptionMap().entrySet()) {
          Object value = entry.getValue();
          if (value instanceof Long) {
            getProxy().setProxyLongOption(entry.getKey(), (long) value);
          } else if (value instanceof String) {
            getProxy().setProxyStringOption(entry.getKey(), String.valueOf(value));
          }
        }
      }

      if (connectModel.isNetworkLayerConnected()) {// network layer
        // 重置vpn
        vpnPrepare();
      } else {
        realConnectVpnServer();
      }
    } else {
      if (getVpnListener() != null) {
        getVpnListener().initVpnConfig(false, new PMException(-3001));
      }
    }

  }

  /**
   * 停止vpn
   */
  public synchronized static void stopVpn() {
    // Clearing the route makes the next connect fetch a fresh route from the server, instead of
    // reusing the cached one.
    Logger.i(TAG, "stopVpn Method");
    if (getConnectModel() != null) {
      getConnectModel().setConnectRoute(null);
    }
    stopVpnCauseRevoke();
  }

  private synchronized static void stopVpnCauseRevoke() {
    Logger.i(TAG, "stopVpnCauseRevoke Method");
    // Clearing this stops netWorkChange from reconnecting after an explicit stop or revoke.
    hadSuccessConnected = false;
    vpnServiceStop();
    disConnectVpnServer();
  }

  /**
   * 重新连接 vpn server
   */
  private synchronized static void reConnectVpnServer() {
    // Called from posted runnables; the retry is posted to the main looper after the interval,
    // which is in seconds: 2.5 becomes 2500 ms.
    if (isVpnConnected()) {
      return;
    }
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        // Gives up while there is no network; netWorkChange case 3 restarts the connection.
        if (lastConnectNetworkType == PMVPNNetworkType.TYPE_EMPTY) {
          Logger.i(TAG, "network unreach");
          return;
        }
        Logger.i(TAG, "reconnect server");
        startConnectServer();
      }
    }, (long) (getConnectModel().getAutoReconnectInterval() * 1000.0));
  }

  /**
   * 断开vpn server连接
   */
  private synchronized static void disConnectVpnServer() {
    // DISCONNECTING and DISCONNECTED are published even when no connection exists. The handle is
    // zeroed before the proxy calls so callbacks for it are ignored, and disconnect is skipped
    // when the proxy reports no active connections.
    updateVpnStatus(PMVPNStatus.VPN_DISCONNECTING);
    Logger.i(TAG, "disconnect server :" + lastConnection);
    if (lastConnection != 0) {
      final long connect = lastConnection;
      lastConnection = 0;
      isConnectServerSuccess = false;
      Logger.i(TAG, "disconnect server start");
      if (getProxy().getActiveNTLSConnectCount() > 0) {
        getProxy().disconnect(connect);
      }
      getProxy().removeModule(vpnDescriptorFd);
      Logger.i(TAG, "disconnect server done");
    }
    updateVpnStatus(PMVPNStatus.VPN_DISCONNECTED);
  }

  /**
   * start create tun devce and connect vpn server
   */
  private static void realConnectVpnServer() {
    // The task is queued, not run inline, so the caller returns at once and attempts never
    // overlap; it synchronizes on connectModel, which must be non-null.
    Logger.i(TAG, "realConnectVpnServer");
    PMVPNSyncTask pmvpnSyncTask = new PMVPNSyncTask() {

      @Override
      public void doTask() {
        Logger.i(TAG, "realConnectVpnServer 1");
        synchronized (connectModel) {
          Logger.i(TAG, "realConnectVpnServer 2");
          // Makes repeated triggers no-ops once a connection has succeeded, until
          // disConnectVpnServer clears the flag.
          if (isConnectServerSuccess) {
            Logger.i(TAG, "vpn had connected");
            return;
          }
          updateVpnStatus(PMVPNStatus.VPN_CONNECTING);
          Logger.i(TAG, "vpn connectModel : " + connectModel.toString());
          switch (connectModel.getConnectServerType()) {
            case VPN_SSL:
              Logger.i(TAG, "vpn connectWithSSL");
              // The SSL path passes 1 as the first argument for an SM9 key and 0 otherwise.
              lastConnection = getProxy()
                  .connectWithSSL(connectModel.getConnectKey().isSM9() ? 1 : 0,
                      connectModel.getConnectServerIP(), connectModel.getConnectServerPort(),
                      connectModel.getConnectServerIkeAlg(),
                      connectModel.getConnectServerCipherAlg(),
                      connectModel.isConnectServerCompressedEx(), connectModel.getConnectKey(),
                      connectModel.getConnectServerAuthInfo());
              break;
            case VPN_TLS:
              Logger.i(TAG, "vpn connectWithIBC");
              lastConnection = getProxy()
                  .connectWithIBC(connectModel.getConnectServerProtocol().getValue(),
                      connectModel.getConnectServerIP(), connectModel.getConnectServerPort(), "",
                      connectModel.getConnectServerIkeAlg(),
                      connectModel.getConnectServerCipherAlg(),
                      connectModel.isConnectServerCompressedEx(), connectModel.getConnectKey(), "",
                      0, 0, 1, "",
                      3, connectModel.getConnectServerAuthInfo());
              break;
            case VPN_SRP5:
              Logger.i(TAG, "vpn connectWithSRP5");
              lastConnection = getProxy()
                  .connectWithSRP5(connectModel.getConnectServerProtocol(),
                      connectModel.getConnectServerIP(), connectModel.getConnectServerPort(), 0,
                      connectModel.getConnectServerCipherAlg(),
                      connectModel.isConnectServerCompressedEx(),
                      connectModel.getConnectServerAuthInfo());
              break;
          }
          // A zero handle means the connect failed. While the app still waits for its first result
          // the failure is reported; after that, auto-reconnect retries after the configured
          // interval.
          if (lastConnection == 0) {
            Logger.i(TAG, "vpn connect faile");
            updateVpnStatus(PMVPNStatus.VPN_DISCONNECTED);
            // 连接完成
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                if (needCallBackToApp) {
                  connectCallback(false, new PMException(getProxy().getLastError()));
                } else {
                  if (getConnectModel().isAutoReconnect()) {
                    reConnectVpnServer();
                  } else {
                    connectCallback(false, new PMException(getProxy().getLastError()));
                  }
                }
              }
            });
            return;
          }

          Logger.i(TAG, "vpn connect success:" + lastConnection);
          // 得到vip
          String ipString = getVpnStringAttribute(1);
          if (TextUtils.isEmpty(ipString)) {
            Logger.i(TAG, "ipString is null");
            disConnectVpnServer();
            // 连接完成
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                if (needCallBackToApp) {
                  connectCallback(false, new PMException(-2021));
                } else {
                  if (getConnectModel().isAutoReconnect()) {
                    reConnectVpnServer();
                  } else {
                    connectCallback(false, new PMException(-2021));
                  }
                }
              }
            });
            return;
          } else {
            Logger.i(TAG, "get vip:" + ipString);
            connectModel.setConnectVip(ipString);
          }

          Logger.i(TAG, "vpn connected");
          // In this mode the app supplies the route through updateRoute, and no tun is built here
          // before the status becomes CONNECTED.
          if (connectModel.isOutSideRoute()) {
            // 由应用更新路由
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                if (getVpnListener() != null) {
                  getVpnListener().updateRoute();
                }
              }
            });
          } else {
            // A cached route is reused across reconnects; only stopVpn clears it.
            if (TextUtils.isEmpty(connectModel.getConnectRoute())) {
              // 得到路由
              String routerString = getVpnStringAttribute(2);
              if (TextUtils.isEmpty(routerString)) {
                Logger.i(TAG, "routerString is null");
                disConnectVpnServer();
                // 连接完成
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                  @Override
                  public void run() {
                    if (needCallBackToApp) {
                      connectCallback(false, new PMException(-2021));
                    } else {
                      if (getConnectModel().isAutoReconnect()) {
                        reConnectVpnServer();
                      } else {
                        connectCallback(false, new PMException(-2021));
                      }
                    }
                  }
                });
                return;
              } else {
                Logger.i(TAG, "get routerString:" + routerString);
                connectModel.setConnectRoute(routerString);
              }
            }

            // Only network-layer mode builds a tun. On failure the connection is dropped and
            // another attempt is queued behind this task.
            if (connectModel.isNetworkLayerConnected()) {// network layer
              // 路由
              boolean status = PMVPN.routeFinish();
              if (!status) {
                disConnectVpnServer();
                // 设置路由失败，重新连接
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                  @Override
                  public void run() {
                    // Posted to the main looper and queued again through the executor, so the
                    // current task finishes first. Not once the VPN is stopped (routeFinish stops
                    // it when no tun is made): the service is gone then.
                    if (pmVpnService != null) {
                      PMVPN.realConnectVpnServer();
                    }
                  }
                });
                return;
              }
            } else {
              // Without a tun, a connected and routed session counts as success right away.
              isConnectServerSuccess = true;
              hadSuccessConnected = true;
              connectCallback(true, null);
            }
          }
          updateVpnStatus(PMVPNStatus.VPN_CONNECTED);
        }
      }

    };
    vpnSerialExecutor.enqueue(pmvpnSyncTask);
  }

  /**
   * vpn连接回调
   */
  private static void connectCallback(final boolean isConnectStatus, final Exception e) {
    // Only the first result after startVpn reaches the app. hadSuccessConnected is set on the main
    // thread when the result is a success.
    if (needCallBackToApp) {
      needCallBackToApp = false;
      // 连接完成
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          if (getVpnListener() != null) {
            if (isConnectStatus) {
              hadSuccessConnected = isConnectStatus;
            }
            getVpnListener().connectResult(isConnectStatus, e);
          }
        }
      });
    }
  }

  public static boolean routeFinish() {
    Logger.i(TAG, "routeFinish");
    String vip = connectModel.getConnectVip();
    Exception exception = null;
    if (TextUtils.isEmpty(connectModel.getConnectRoute())) {
      exception = new PMException(-2021);
    } else {
      ArrayList<PMVPNRoute> routeArray = PMVPNRoute.parseRoute(connectModel.getConnectRoute());
      if (TextUtils.isEmpty(vip)) {
        exception = new PMException(-2021);
      } else {
        vpnServiceBuilder = pmVpnService.new Builder();
        // Set up the VPNService.
        // 设置vip
        try {
          // The vip must contain '/'; only UnknownHostException is caught here.
          String ip = vip.split("/")[0];
          int mask = Integer.valueOf(vip.split("/")[1]);
          vpnServiceBuilder.addAddress(InetAddress.getByName(ip), mask);
        } catch (UnknownHostException e) {
          e.printStackTrace();
        }
        //设置路由段
        for (int i = 0; i < routeArray.size(); i++) {
          PMVPNRoute route = routeArray.get(i);
          // The server gives subnet masks, but addRoute takes a prefix length, so each mask is
          // converted first.
          int maskLength = PMVPNUtils.subMaskToPrefix(route.getRouteMask());
          vpnServiceBuilder.addRoute(route.getRouteIp(), maskLength);
        }
        // 添加dns
        for (String ipString : connectModel.getServerDns()) {
          vpnServiceBuilder.addDnsServer(ipString);
        }
        vpnServiceBuilder.setMtu(getVpnConfig().getTunnelMtu());
        vpnServiceBuilder.setSession(getVpnConfig().getVpnServiceName());
        // 允许/禁止访问列表, 取其中之一
        // 允许访问的app列表
        ArrayList<String> tempArrayList = connectModel.getAllowAppList();
        // An allow list takes precedence and the disallow list is then ignored, because Android
        // rejects mixing both on one Builder. Unknown package names are logged and skipped. Both
        // calls exist only on API 21 and later.
        if (tempArrayList != null) {
          for (int i = 0; i < tempArrayList.size(); i++) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
              try {
                String appIdentifier = tempArrayList.get(i);
                vpnServiceBuilder.addAllowedApplication(appIdentifier);
              } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
              }
            }
          }
        } else {
          // 禁止访问的app列表
          tempArrayList = connectModel.getDisAllowAppList();
          if (tempArrayList != null) {
            for (int i = 0; i < tempArrayList.size(); i++) {
              if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                try {
                  String appIdentifier = tempArrayList.get(i);
                  vpnServiceBuilder.addDisallowedApplication(appIdentifier);
                } catch (PackageManager.NameNotFoundException e) {
                  e.printStackTrace();
                }
              }
            }
          }
        }
        // Create a new interface using the builder and save the parameters.
        vpnDescriptor = vpnServiceBuilder.establish();

        if (vpnDescriptor != null) {
          Logger.i(TAG, "tun device had create");
          // The proxy is given the tun fd before success is reported, so traffic flows as soon as
          // the app hears of it.
          addProxyModule();
          isConnectServerSuccess = true;
          connectCallback(true, null);
          return true;
        } else {
          Logger.i(TAG, "vpnDescriptor is null");
          PMVPN.stopVpn();
          exception = new PMException(-3005);
        }
      }
    }
    PMVPN.connectCallback(false, exception);
    return false;
  }

  /**
   * Only stores the route; it takes effect at the next routeFinish or connect. An empty route is
   * ignored and false is returned.
   */
  public static boolean routeUpdate(String route) {
    boolean updated;
    if (!TextUtils.isEmpty(route)) {
      connectModel.setConnectRoute(route);
      updated = true;
    } else {
      updated = false;
    }
    return updated;
  }


  /**
   * 更新vpn状态
   *
   * @param status 更新的状态值
   */
  private static void updateVpnStatus(PMVPNStatus status) {
    // Also stamps the current handle into the model. The posted runnable reads vpnState when it
    // runs, so it reports the latest state at that moment.
    vpnState = status;
    Logger.i(TAG, "updateVpnStatus :" + vpnState);
    if (getConnectModel() != null) {
      getConnectModel().setConnectHandle(lastConnection);
    }
    new Handler(Looper.getMainLooper()).post(new Runnable() {

      @Override
      public void run() {
        if (getVpnListener() != null) {
          getVpnListener().vpnState(vpnState);
        }
      }
    });
  }


  /**
   * 获得连接属性
   *
   * @param attribute 属性ID
   * @return 属性值
   */
  private static String getVpnStringAttribute(int attribute) {
    // Polls up to 60 times with 50 ms sleeps, about 2.95 s in total, then returns null. Only ids 1
    // (vip) and 2 (route) are queried; any other id waits the full time and returns null. It
    // blocks the executor thread while polling.
    String returnValue = null;
    // 获得返回值
    for (int i = 0; i < 60; i++) {
      switch (attribute) {
        case 1: {// vip
          if (TextUtils.isEmpty(returnValue)) {
            returnValue = getProxy().getVIP(lastConnection);
          }
        }
        break;
        case 2: {// route
          if (TextUtils.isEmpty(returnValue)) {
            returnValue = getProxy().getRoute(lastConnection);
          }
        }
      }
      if (TextUtils.isEmpty(returnValue)) {
        if (i == 60 - 1) {
          break;
        }
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      } else {
        break;
      }
    }
    return returnValue;
  }

  /**
   * 初始化sdk
   *
   * @return PMProxy
   */
  private static PMProxy initProxy() {
    // Flag 8 is ORed into the log level only when a proxy log path is set. The callback is added
    // before init so no early event is missed.
    PMProxy proxy = new PMProxy();
    String proxyLogPath = PMVPNLog.getProxyLogPath();
    if (!TextUtils.isEmpty(proxyLogPath)) {
      proxy.setProxyLogLevel(PMVPNLog.getProxyLogLevel().getValue() | 8);
      proxy.setProxyLogPath(proxyLogPath); // 设置日志路径
    } else {
      proxy.setProxyLogLevel(PMVPNLog.getProxyLogLevel().getValue());
    }
    String ntlsLogPath = PMVPNLog.getNtlsLogPath();
    if (!TextUtils.isEmpty(ntlsLogPath)) {
      proxy.MOSLogInit(4, ntlsLogPath); // 设置日志
    }
    proxy.addCallback(pmProxyCallback);
    proxy.init(proxyLib.INITMODULE_HTTP | proxyLib.INITMODULE_SOCKS);
    return proxy;
  }

  /**
   * 增加代理设置
   */
  private static void addProxyModule() {
    // The fd is saved so disConnectVpnServer can remove this module later.
    vpnDescriptorFd = vpnDescriptor.getFd();
    getProxy().addModuleEx3(0, 5, "", 0, 0, 0, vpnDescriptorFd, "", 0);
    Logger.i(TAG, "addProxyModule done");
  }


  /**
   * 关闭系统的vpn
   */
  private static synchronized void closeSystemVpn() {
    // Closing the descriptor from establish tears down the tun interface; the service itself keeps
    // running.
    if (vpnDescriptor != null) {
      try {
        Logger.i(TAG, "closeSystemVpn");
        // 关闭系统vpn
        vpnDescriptor.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      vpnDescriptor = null;
    }
  }

  /**
   * vpn启动一个服务
   */
  private static synchronized void vpnServiceStart() {
    // Android O and later require startForegroundService to start a service from the background.
    Intent serviceIntent = new Intent(context, PMVpnService.class);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.startForegroundService(serviceIntent);
    } else {
      context.startService(serviceIntent);
    }
    pmVpnService = new PMVpnService();
    Logger.i(TAG, "start vpnService");
  }

  /**
   * vpn 停止
   */
  private static synchronized void vpnServiceStop() {
    // The tun is closed before the service is stopped, so the interface is gone first.
    Logger.i(TAG, "vpnServiceStop");
    closeSystemVpn();
    if (pmVpnService != null) {// 回收vpn的服务类
      context.stopService(new Intent(context, PMVpnService.class)); // 停止tun设备
      pmVpnService = null;
    }
  }

  /**
   * The receiver field is static, so this unregisters the shared receiver when any PMVPN instance
   * is collected.
   */
  @Override protected void finalize() throws Throwable {
    super.finalize();
    if (netWorkStateReceiver != null && context != null) {
      context.unregisterReceiver(netWorkStateReceiver);
    }
  }

  /**
   * 往vpn server发送一条命令
   *
   * @param proxyInst 命令的类型
   * @param instData 命令的数据
   * @param dataLen 数据长度
   * @return 命令的返回值
   */
  public static int sendGenericCommand(PMProxyInstruction proxyInst, byte[] instData, int dataLen) {
    // Uses the current handle, which is 0 when no connection exists.
    Logger.i(TAG, "sendGenericCommand Method");
    int ret = getProxy().sendGenericCommand(lastConnection, proxyInst, instData, dataLen);
    Logger.i(TAG, "sendGenericCommand ret " + ret);
    return ret;
  }

  private static abstract class PMVPNSyncTask implements PMVPN.SyncTask {

  }

  /**
   * FIFO queue drained onto one thread. Both enqueue and finish poll the queue under the
   * PMVPN.class lock, the same monitor as the static synchronized methods, while each task runs
   * outside that lock.
   */
  private static class PMVPNSerialExecutor {
    ScheduledExecutorService singleThreadPool;
    private ArrayDeque<PMVPNSyncTask> pendingQueue;
    private PMVPNSyncTask currentSyncTask;

    PMVPNSerialExecutor() {
      // 100 is only the initial capacity; the deque grows as needed.
      pendingQueue = new ArrayDeque<>(100);
      singleThreadPool = Executors.newSingleThreadScheduledExecutor();
    }

    private void coreExecute() {
      final PMVPNSyncTask task = currentSyncTask = pendingQueue.poll();
      if (task != null) {
        singleThreadPool.execute(new Runnable() {
          @Override public void run() {
            // After each task, finish polls the next one, so the queue keeps draining without
            // outside help.
            task.doTask();
            finish();
          }
        });
      }
    }

    private void finish() {
      synchronized (PMVPN.class) {
        coreExecute();
      }
    }

    public void enqueue(PMVPNSyncTask syncTask) {
      synchronized (PMVPN.class) {
        pendingQueue.offer(syncTask);
        coreExecute();
      }
    }

    public void removeAll() {
      pendingQueue.clear();
    }
  }

  private interface SyncTask {
    void doTask();
  }

}
