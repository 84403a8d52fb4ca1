/*
 * Writes warnings and errors to the Android log under ImageLoader.TAG. Arguments are applied with
 * String.format, and a throwable's stack trace is appended after the message.
 */
package com.nostra13.universalimageloader.log;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class Logger {

    private static void println(int p,Throwable e,String msg,Object... args){
        if(args.length > 0){
            msg = String.format(msg,args);
        }
        if(e != null){
            // A null message falls back to the throwable's own message before the stack trace is
            // joined on a new line.
            msg = msg == null ? e.getMessage() :msg;
            msg = String.format("%1$s\n%2$s",msg,Log.getStackTraceString(e));
        }
        Log.println(p,ImageLoader.TAG,msg);
    }

    public static void w(String msg,Object... args){
        println(Log.WARN,null,msg,args);
    }

    public static void e(Throwable e,String msg,Object... args){
        println(Log.ERROR,e,msg,args);
    }

}
