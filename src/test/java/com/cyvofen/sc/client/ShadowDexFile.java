package com.cyvofen.sc.client;
import dalvik.system.DexFile;
import java.io.File;
import java.util.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
/** Robolectric runs no dex: this lists the classes of the class path in place of the dex entries. */
@Implements(DexFile.class)
public class ShadowDexFile {
  @Implementation protected void __constructor__(String fileName) {}
  @Implementation protected Enumeration<String> entries() {
    List<String> names = new ArrayList<>();
    for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) {
      File root = new File(e, "com/alibaba/android/arouter/routes");
      String[] fs = root.list();
      if (fs != null) for (String f : fs) if (f.endsWith(".class")) names.add("com.alibaba.android.arouter.routes." + f.substring(0, f.length() - 6));
    }
    return Collections.enumeration(names);
  }
  @Implementation protected void close() {}
}
