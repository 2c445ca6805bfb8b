/*
 * Plugin that sums memory use across running processes whose package list contains this app's
 * package. The private method lists running processes through ActivityManager. It queries each
 * pid's Debug.MemoryInfo separately and adds the four dirty counters (Dalvik and native, private
 * and shared) for matching processes. It returns the total divided by 1024.
 */
package com.calbetor.sdk.plugins;

import android.app.ActivityManager;
import android.os.Debug;

import com.calbetor.sdk.PluginInstance;

import java.util.List;

public class GetMemory extends PluginInstance {
    private int getRunningAppProcessInfo() {
        //1.获取ActivityManager 服务对象
        ActivityManager am = (ActivityManager) mContext.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        //2.获取正在运行的进程的信息
        //List<RunningAppProcessInfo>：进程信息
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        int totalSize = 0;
        // Each query passes a one-element pid array, so memoryInfos[0] is that process's record.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            //pid:进程号
            int pid = info.pid;
            //uid:用户id
            int uid = info.uid;
            //processName:进程名，一般进程名 都是包名
            String processName = info.processName;
            //3.获取指定进程号所占用的内存信息
            //进程号的数组 android.os.Debug.MemoryInfo
            Debug.MemoryInfo[] memoryInfos = am.getProcessMemoryInfo(new int[]{pid});
            //4.获取进程占用的内存的大小
            int dalvikPrivateDirty = memoryInfos[0].dalvikPrivateDirty;//Dalvik私有的不能与其他进程共享的内存大小
            int dalvikSharedDirty = memoryInfos[0].dalvikSharedDirty;//Dalvik非私有的能和其他进程共享的内存大小
            int nativePrivateDirty = memoryInfos[0].nativePrivateDirty;//c++私有的不能与其他进程共享的内存大小
            int nativeSharedDirty = memoryInfos[0].nativeSharedDirty;//c++非私有的能和其他进程共享的内存大小
            //5.每一个进程拥有的应用包名
            String[] pkgList = info.pkgList;
            // The inner loop has no break, so a process whose pkgList holds this package name
            // twice is added twice.
            for (String pkg : pkgList) {
                if (pkg.equals(mContext.getPackageName())) {
                    totalSize = totalSize + dalvikPrivateDirty + dalvikSharedDirty
                            + nativePrivateDirty+nativeSharedDirty;
                }
            }
        }
        // Integer division truncates: a total of 3000 kB returns 2, not 2.9.
        return totalSize / 1024;// 转为M为单位
    }
}
