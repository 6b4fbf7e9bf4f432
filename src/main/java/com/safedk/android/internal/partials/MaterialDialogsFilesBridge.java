package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class MaterialDialogsFilesBridge {

    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("MaterialDialogsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MaterialDialogsFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");

        // Opening the stream first means a missing or unwritable file throws FileNotFoundException
        // before CreativeInfoManager.a runs; the caller receives that call's return value.
        return CreativeInfoManager.a("com.afollestad.materialdialogs", file.getPath(), new FileOutputStream(file));
    }

    public static FileInputStream fileInputStreamCtor(String name) throws FileNotFoundException{
        Logger.d("MaterialDialogsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MaterialDialogsFilesBridge;->fileInputStreamCtor(Ljava/lang/String;)Ljava/io/FileInputStream;");
        FileInputStream in = new FileInputStream(name);
        // Arguments come in stream-then-name order here, and the result is ignored, so the stream
        // opened above is returned.
        CreativeInfoManager.a("com.afollestad.materialdialogs", in, name);

        return in;
    }
}
