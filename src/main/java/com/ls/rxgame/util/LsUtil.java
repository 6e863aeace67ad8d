/*
 * Decides whether the device runs a 32-bit or 64-bit environment from three signals: the
 * ro.product.cpu.abilist64 system property read by reflection, the first line of /proc/cpuinfo,
 * and the ELF class byte of the system libc.so. getArchType tries them in that order and stops at
 * the first 64-bit hit. isArmeaBi reports 32-bit only when none of them does. Each probe swallows
 * its errors and treats failure as not 64-bit, and all debug logging depends on one static flag.
 */
package com.ls.rxgame.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ls.rxlog.MyLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;

public class LsUtil {
    private static final String TAG = "LsUtil";
    private static final String CPU_ARCHITECTURE_KEY_64 = "ro.product.cpu.abilist64";
    private static final String PROC_CPU_INFO_PATH = "/proc/cpuinfo";
    private static final String SYSTEM_LIB_C_PATH_64 = "/system/lib64/libc.so";
    private static final String SYSTEM_LIB_C_PATH = "/system/lib/libc.so";
    /**
     * Index of the class byte in the 16-byte ELF identification block; under the ELF format it
     * holds 1 for 32-bit and 2 for 64-bit objects.
     */
    private static final int EI_CLASS = 4;
    private static final int ELFCLASS32 = 1;
    private static final int ELFCLASS64 = 2;

    public static final String CPU_ARCHITECTURE_TYPE_32 = "32";
    public static final String CPU_ARCHITECTURE_TYPE_64 = "64";

    /**
     * 是否显示log
     */
    private static boolean LOGENABLE = false;

    public static String checkCpu(){
        return Build.CPU_ABI2;
    }

    public static String checkHardware(){
        return Build.HARDWARE;
    }

    /**
     * 是否运行在32位架构上
     */
    public static boolean isArmeaBi(Context context) {
        // All three probes run before any check, and getArchType may repeat the file probes, so
        // one call can read /proc/cpuinfo and libc.so more than once.
        boolean cpuInfo64 = isCPUInfo64();
        boolean libc64 = isLibc64();
        String cpuArchType = getArchType(context);

        // Any single 64-bit signal gives false; true needs libc, the arch type and cpuinfo all to
        // indicate 32-bit.
        if (libc64) {
            return false;
        }

        if (cpuArchType.equals(CPU_ARCHITECTURE_TYPE_64)) {
            return false;
        }
        if (cpuInfo64) {
            return false;
        }

        return true;
    }
    /**
     * ro.product.cpu.abi 是否包含x86
     * @return false 默认为arm
     */
    public static boolean checkIfCPUx86() {
        // The "arm" fallback applies only when the reflective lookup throws; an unset property
        // comes back empty, which also yields false.
        String arch = getSystemProperty("ro.product.cpu.abi", "arm");
        return arch.contains("x86");
    }

    /**
     * get cpu type
     * read ro.product.cpu.abilist64 in android device
     */
    public static String getArchType(Context context) {
        String cpuArchType64Str = getSystemProperty(CPU_ARCHITECTURE_KEY_64, "");
        if (cpuArchType64Str.length() > 0 ) {
            if (LOGENABLE) {
                MyLog.d(LsUtil.class.getName(), "CPU arch is " + CPU_ARCHITECTURE_TYPE_64 + "bit");
            }
            return CPU_ARCHITECTURE_TYPE_64;
        } else if (isCPUInfo64()) {
            return CPU_ARCHITECTURE_TYPE_64;
        } else if (isLibc64()){
            return CPU_ARCHITECTURE_TYPE_64;
        } else {
            if (LOGENABLE) {
                MyLog.d(LsUtil.class.getName(), "return cpu DEFAULT " + CPU_ARCHITECTURE_TYPE_32 + "bit!");
            }
            return CPU_ARCHITECTURE_TYPE_32;
        }
    }

    /**
     * Calls SystemProperties.get(key, "") reflectively, so on success the result is the property
     * value, or an empty string when the property is unset; defaultValue survives only if the
     * lookup throws. Passing the Class object as the receiver works because get is static.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getMethod("get", String.class, String.class);
            value = (String) getter.invoke(clazz, key, "");
        } catch (Exception e) {
            if (LOGENABLE) {
                Log.d("getSystemProperty", "key = " + key + ", error = " + e.getMessage());
            }
        }
        if (LOGENABLE) {
            Log.d("getSystemProperty", key + " = " + value);
        }
        return value;
    }

    /**
     * 读取/proc/cpuinfo文件的第一行,判断是否包含arch64字样.
     */
    private static boolean isCPUInfo64() {
        File info = new File(PROC_CPU_INFO_PATH);
        if (info.exists()) {
            String line;
            InputStream is = null;
            BufferedReader br = null;
            try {
                is = new FileInputStream(info);
                br = new BufferedReader(new InputStreamReader(is), 512);
                line = br.readLine();
                if (line != null && line.length() > 0) {
                    // Lowercasing with Locale.US lets a first line such as "AArch64 Processor"
                    // match "arch64" on any device locale; a missing file, an empty first line or
                    // a read error all give false.
                    if (line.toLowerCase(Locale.US).contains("arch64")) {
                        if (LOGENABLE) {
                            MyLog.d(LsUtil.class.getName(), PROC_CPU_INFO_PATH + " contains is " + "arch64");
                        }
                        return true;
                    }
                }
                if (LOGENABLE) {
                    MyLog.d(LsUtil.class.getName(), PROC_CPU_INFO_PATH + " is not " + "arch64");
                }
            } catch (Throwable t) {
                if (LOGENABLE) {
                    MyLog.d(LsUtil.class.getName(), "read " + PROC_CPU_INFO_PATH + " error = " + t.toString());
                }
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 读取/system/lib/libc.so文件,如果libc.so里e_indent数组下标为4中存放的是表示64位还是32位
     */
    private static boolean isLibc64() {
        // /system/lib is checked before /system/lib64; either file carrying class 2 at index 4
        // gives true, while a missing file, a short read or class 1 falls through to the next
        // check.
        File libc32 = new File(SYSTEM_LIB_C_PATH);
        if (libc32.exists()) {
            byte[] e_indent = readELFHeadrIndentArray(libc32);

            if (e_indent != null && e_indent[EI_CLASS] == ELFCLASS64) {
                if (LOGENABLE) {
                    MyLog.d(LsUtil.class.getName(), SYSTEM_LIB_C_PATH + " is " + "64bit");
                }
                return true;
            }
        }

        File libc64 = new File(SYSTEM_LIB_C_PATH_64);
        if (libc64.exists()) {
            byte[] e_indent = readELFHeadrIndentArray(libc64);
            if (e_indent != null && e_indent[EI_CLASS] == ELFCLASS64) {
                if (LOGENABLE) {
                    MyLog.d(LsUtil.class.getName(), SYSTEM_LIB_C_PATH_64 + " is " + "64bit");
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the ELF e_ident block, the first 16 bytes, with one read call and returns null if that
     * call yields fewer bytes or throws. A null or absent file also returns null, so any non-null
     * result has exactly 16 bytes and index 4 is safe to read.
     */
    private static byte[] readELFHeadrIndentArray(File file) {
        byte[] e_indent = null;
        if (file != null && file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                e_indent = new byte[16];
                int size = fis.read(e_indent, 0, 16);
                if (size != 16) {
                    if (LOGENABLE) {
                        Log.e("readELFHeadrIndentArray", "Error: e_indent lenght should be 16, but actual is " + size );
                    }
                    return null;
                }
            } catch (Throwable ex) {
                if (LOGENABLE) {
                    Log.e("readELFHeadrIndentArray", "Error:" + ex.toString() );
                }
                return null;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return e_indent;
    }

}
