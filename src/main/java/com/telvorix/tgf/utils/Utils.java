/*
 * Holds helpers used across the app: a network check, regex checks for email, phone and password
 * input, writing a string to a file, a centered custom toast, and recursive deletion. The toast
 * and delete helpers are instance methods, so isNetAvailable creates a throwaway Utils to show its
 * message. DeleteFolder picks deleteFile or deleteDirectory by path type, and deleteDirectory
 * calls itself and deleteFile as it walks the tree.
 */
package com.telvorix.tgf.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    // Shows the "network broken" toast when no network is available
    public static void isNetAvailable(Context context) {
        if (!isNetworkAvailable(context)) {
            try {
                // Any exception while showing the toast is swallowed, so this check never throws
                // to its caller.
                Utils utils=new Utils();
                utils.MyToast(context, Constant.LANGUAGE_SP.getString("network_broken", ""));
            } catch (Exception e) {
            }
        }
    }

    public static File getFileFromBytes(String s, String filePath) {
        File file = null;
        // getBytes uses the platform default charset, and the file is created or truncated before
        // these bytes are written.
        byte[] bytes = s.getBytes();
        BufferedOutputStream bos = null;
        try {
            file = new File(filePath);
            FileOutputStream fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Null signals failure, both when writing fails here and when close fails in the
            // finally block.
            file = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    file = null;
                }
            }
        }

        return file;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean isnet = false;
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            WifiManager mWifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi counts only when it is enabled and connected. Otherwise the active network
            // decides, and a null active network gives false. Any exception from these lookups
            // also gives false.
            if (mWifi == null
                    || !(mWifi.isWifiEnabled() && mConnectivity.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI).isConnected())) {
                NetworkInfo mNet = mConnectivity.getActiveNetworkInfo();
                isnet = mNet != null ? mNet.isConnected() : false;
            } else {
                isnet = true;
            }
        } catch (Exception e) {
            isnet = false;
        }

        return isnet;
    }

    public static boolean isEmail(String strEmail) {
        String strPattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    public static boolean isMobile(String mobile) {
        // A 0, one more digit, then 7 to 9 digits, which makes 9 to 11 digits in all. So
        // "0212345678" matches and "212345678" does not.
        String strPattern = "^0[0-9]\\d{7,9}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    public void MyToast(Context context, String myToast) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout's root becomes the toast's whole view.
        View toastRoot = inflater.inflate(R.layout.toast_text, null);
        TextView toast_finish = (TextView) toastRoot.findViewById(R.id.toast_finish);
        toast_finish.setText(myToast);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    public void MyToast(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastRoot = inflater.inflate(R.layout.toast_text, null);
        TextView toast_finish = (TextView) toastRoot.findViewById(R.id.toast_finish);
        // Always shows the network_broken text from LANGUAGE_SP, which is empty if that key is
        // absent.
        toast_finish.setText(Constant.LANGUAGE_SP.getString("network_broken", ""));
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }
    /**
     * 删除指定目录下文件及目录
     * @param filePath 文件URL
     * @return 返回为TRUE则删除成功
     */
    public  boolean deleteDirectory(String filePath) {
        boolean flag = false;
        // Adding the separator lets "dir" and "dir/" be handled alike.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // A missing path or a plain file returns false with nothing deleted.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        //遍历删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            // Deletion is depth first. For dir holding a.txt and sub/b.txt, a.txt is deleted
            // first, then b.txt and sub, and dir itself last. The first failure stops the loop and
            // leaves the remaining entries and this directory in place.
            if (files[i].isFile()) {
                //删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            }
            else {
                //删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前空目录
        return dirFile.delete();
    }
    /**
     * 删除指定文件或文件夹
     * @param filePath 文件地址
     */
    public boolean  DeleteFolder(String filePath) {
        boolean  isDelet=false;
        File file = new File(filePath);
        // A missing path gives false. Otherwise the result of deleteFile or deleteDirectory is
        // returned unchanged.
        if (!file.exists()) {
             isDelet=false;
        } else {
            if (file.isFile()) {  //如果删除的是单个文件
                isDelet=deleteFile(filePath);
                if(isDelet){

                    isDelet=true;
                }

            } else {
                //如果删除的是路径,则删除这个路径下所有的文件
                isDelet=deleteDirectory(filePath);
                if(isDelet){

                    isDelet=true;
                }
            }
        }
        return isDelet;
    }
    /*** 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public  boolean deleteFile(String filePath) {
        boolean isdelet=false;
        File file = new File(filePath);
        // Only existing regular files are deleted, so a directory path returns false.
        if (file.isFile() && file.exists()) {
            isdelet=file.delete();
        } else {
            isdelet=false;
        }
        return isdelet;
    }
    /**
     * 密码规则
     */
    public static boolean isPassWord(String mobile) {
        // Requires exactly six ASCII digits. The loop then returns true at the first digit that
        // differs from the first one, so "111112" passes while "111111" and "12345" fail.
        String strPattern = "^[0-9]\\d{5}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(mobile);
        if(m.matches()){
            char temp=mobile.charAt(0);
            boolean isPassWord=false;
            for (int i=0;i<mobile.length();i++){
                if(temp==mobile.charAt(i)){
                    isPassWord=false;
                }else{
                    return true;
                }
            }
            return isPassWord;
        }else{
            return false;
        }

    }
}
