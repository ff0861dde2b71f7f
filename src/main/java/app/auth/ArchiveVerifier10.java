/*
 * Checks archives named by ChecksumWriter.collectDeviceInfo against checksum data from
 * ChecksumUtils, then calls one of two reflectively named static methods depending on the outcome.
 * runVerification runs a counter-selected setup step and some housekeeping before calling
 * verifyEntries. verifyEntries opens each archive whose extracted name passes a filter as a
 * ZipFile through reflection, and mixes the header bytes of every entry whose name matches a
 * pattern into two running sums, s1 and s2, by XOR. The sums, a per-archive match count checked
 * through crc, and values from an optional reflectively read map must all agree with expected
 * figures, or a fallback method decides. Class and member names are all built at run time by
 * position-dependent, key-shifted character transforms.
 */
package app.auth;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ArchiveVerifier10 {
 public static Map<ByteArrayKey,Integer> tallyByKey;
 public static byte[] seedBytes = emptyBytes();

 public static void runVerification() throws Exception {
  // Java's % keeps the sign of the counter, so a negative counter lands in default; case 1 has no
  // break, so it also runs the default step.
  switch ((ConstantPool.counter) % 8){
   case 0:
    StringDecoderE.setMaxLength(Defaults3.label);
    break;
   case 1:
    ErrorLabels.verifyInput(AppConfig.label);
   default:
    StringDecoderB.setLimit(0);
  }

  Bootstrap.reapFinishedTasks();

  // Clears SourceHolder.source only when this check passes; verifyEntries runs either way.
  if(InputValidator.isValidChecksum(Constants6.label)) {
   SourceHolder.source = "";
  }
  verifyEntries();
 }
 /**
  * Splits s on a transformed separator, which split treats as a regular expression, and keeps the
  * last piece; if that piece starts with a transformed prefix, it is cut from a key-derived start
  * index and loses its last four characters, so a piece that is too short makes substring throw.
  */
 public static String extractValue(String s) {
  int k1 = KeyProviderC.getSeedInt();
  int k2 = KeyProviderF.getKey();
  short seed = (short) (k1 ^ 0x212EB112 ^ k2);

  // This one-slot buffer fits a separator of at most one code point; position i is shifted by seed
  // ^ i.
  int[] t1 = new int[1];
  CodePointIterator it1 = new CodePointIterator("");
  int i1 = 0;

  while (it1.hasNext()) {
   int cp = it1.nextChar();
   CharCodec c = CharCodec.forCode(cp);
   t1[i1] = c.decodeChar((seed ^ i1) + c.encodeChar(cp));
   i1++;
  }
  String splitp = new String(t1, 0, i1);

  String[] parts = s.split(splitp);
  String last = parts[parts.length - 1];

  int k3 = KeySourceE.nextInt();
  int k4 = KeyProviderE.getSeedHash();
  short s4 = (short)(k3 ^ 0xCE6ED161 ^ k4);
  int k5 = KeyProviderE.getSeedHash();
  short t2 = (short)(k5 ^ 0x57A2);

  int[] t3 = new int[6];
  CodePointIterator it3 = new CodePointIterator("");
  int i3 = 0;

  while (it3.hasNext()) {
   int cp = it3.nextChar();
   CharCodec c4 = CharCodec.forCode(cp);

   // Multiplication binds before XOR, so position 2 is shifted back by (2 * t2) ^ s4; the buffer
   // fits six code points.
   int shift = i3 * t2 ^ s4;
   int decrypted = c4.decodeChar(c4.encodeChar(cp) - shift);
   t3[i3++] = decrypted;
  }

  String prefix = new String(t3, 0, i3);

  if (last.startsWith(prefix)) {
   int k6 = KeySourceE.nextInt();
   int t6 = 0xCE6E88A7 ^ k6;
   last = last.substring(t6, last.length() - 4);
  }

  return last;
 }

 public static byte[] emptyBytes() {
  return new byte[]{};
 }

 /**
  * Any throwable escaping the per-archive handling reaches the outer catch and is rethrown
  * unchecked, and no result method runs in that case.
  */
 public static void verifyEntries() {
  try {
   // When this is true, every check is skipped and neither result method is called.
   if (EnvironmentChecker.isEnabled()) return;

   List<String> entries = ChecksumWriter.collectDeviceInfo();
   int[] sig = ChecksumUtils.readSignature();
   int[] ofs = ChecksumUtils.readOffsets();
   // count selects which pattern-matched entries of the first archive get the full fold below, and
   // crc must fall to exactly zero after that archive's match total is subtracted.
   int count = ChecksumUtils.countEntries();
   int crc = ChecksumUtils.readCrc();
   long size = ChecksumUtils.readSize();
   // e1 and e2 are the expected final values of s1 and s2, each built as high * 256 + low; sig[0]
   // = 1 and sig[1] = 2 give e2 = 258, with the shift done in int before widening.
   long e1 = (sig[KeyProviderD.getKey() ^ 0xBA831F63] << 8) + sig[3];
   long e2 = (sig[0] << 8) + sig[1];

   int k111 = KeyProviderE.getSeedHash();
   int k112 = KeySourceE.nextInt();
   short mapClsKey = (short)(k111 ^ 0x32B8DACC ^ k112);

   int[] t1 = new int[5];
   int i1 = 0;
   CodePointIterator it1 = new CodePointIterator("");

   while (it1.hasNext()) {
    int cp = it1.nextChar();
    CharCodec c1 = CharCodec.forCode(cp);
    t1[i1] = c1.decodeChar(c1.encodeChar(cp) - (mapClsKey ^ i1));
    i1++;
   }
   String mapCls = new String(t1, 0, i1);

   int k71 = KeySourceE.nextInt();
   int k72 = KeyProviderD.getKey();
   short mapFldKey = (short)(k71 ^ 0xCE6EDDCD ^ k72);

   int[] t = new int[1];
   CodePointIterator it = new CodePointIterator("");
   int i = 0;

   while (it.hasNext()) {
    int cp = it.nextChar();
    CharCodec c = CharCodec.forCode(cp);

    // The field-name transform also mixes in KeyTable.bytes, cycling through the table by
    // position.
    int idx = i % KeyTable.bytes.length;
    int keyByte = KeyTable.bytes[idx];

    int shift = i + mapFldKey;

    t[i] = c.decodeChar(c.encodeChar(cp) - (keyByte ^ shift));
    i++;
   }
   String mapFld = new String(t, 0, i);

   // Any lookup or access failure leaves this null, which skips the map step after all archives.
   Object backupSupplier = null;
   try {
    Class<?> cMap = Class.forName(mapCls);
    Field fMap = cMap.getDeclaredField(mapFld);
    fMap.setAccessible(true);
    backupSupplier = fMap.get(null);
   } catch (Throwable ignored) {
   }

   // If the field holds something other than a Map, this cast throws ClassCastException and
   // reaches the outer catch.
   @SuppressWarnings("unchecked")
   Map<Object, Integer> backup = (Map<Object, Integer>) backupSupplier;

   int k = ConfigValues.randomInt();
   short key = (short)(k ^ 0x3D8D);

   String prefix = StringDecoderG.decodeString("", key);
   // The pattern is compiled once and reused for every entry name in every archive.
   Pattern versionPattern = Pattern.compile(prefix);
   long s1 = 0L;
   long s2 = 0L;
   // first stays true only while the first archive that passes the name filter is being processed,
   // and turns false after it whatever the outcome.
   boolean first = true;
   for (String entry : entries) {
    String fileName = extractValue(entry);

    // Only list entries whose extracted value equals this name are opened; the others leave the
    // sums, crc and first unchanged.
    if(!fileName.equals(StringDecoderA.decodeString("", (short) (KeyProviderD.getKey() ^ 0x5B39)))) {continue;}

    int kk = KeyProviderE.getSeedHash();
    short ff = (short)(kk ^ 0x5D3D);

    int[] f = new int[21];
    CodePointIterator fileIt = new CodePointIterator("");
    int i5 = 0;

    while (fileIt.hasNext()) {
     int cp = fileIt.nextChar();
     CharCodec cc_ = CharCodec.forCode(cp);
     int enc = cc_.encodeChar(cp);
     f[i5] = cc_.decodeChar(ff + i5 + enc);
     i5++;
    }

    String fileZ = new String(f, 0, i5);

    // Matching entries seen in this archive; zero when the archive cannot be opened or listed
    int total;
    // The labelled blocks route each outcome: breaking openFailed ends with total 0; breaking
    // listFailed sets total 0 and closes the archive; breaking failed keeps the count so far and
    // closes the archive; a failed or successful normal close keeps total.
    counted:
    {
     openFailed:
     {
      Class<?> cFile;
      try {
       cFile = Class.forName(fileZ);
      } catch (Throwable ex) {
       break openFailed;
      }
      String ssss = StringDecoderE.buildText("", (short) (KeyProviderC.getSeedInt() ^ 0xffffdeb1), (short) (KeyProviderC.getSeedInt() ^ 0xffffb16e));
      ZipFile zipFile;
      try {
       // The constructor's single parameter type is a named class, and it receives the raw list
       // entry; a throwing constructor is unwrapped, so its cause ends the open.
       Class<?>[] ctorTypes = { Class.forName(ssss) };
       Object[] ctorArgs = new Object[] { entry };
       Constructor<?> constructor = cFile.getConstructor(ctorTypes);
       Object zipObj;
       try {
        constructor.setAccessible(true);
        zipObj = constructor.newInstance(ctorArgs);
       } catch (InvocationTargetException e) {
        throw e.getCause();
       }
       zipFile = (ZipFile) zipObj;
      } catch (Throwable ex) {
       break openFailed;
      }

      short as = (short)(KeyProviderC.getSeedInt() ^ 0xffff9210);
      int[] arg = new int[21];
      CodePointIterator zipIt = new CodePointIterator("");
      int d1 = 0;

      while (zipIt.hasNext()) {
       int cp = zipIt.nextChar();
       CharCodec c3 = CharCodec.forCode(cp);
       arg[d1] = c3.decodeChar(as + as + d1 + c3.encodeChar(cp));
       d1++;
      }
      String name = new String(arg, 0, d1);

      closeFailed:
      {
       Throwable failure;
       failed:
       {
        listFailed:
        {
         Class<?> cZip;
         try {
          cZip = Class.forName(name);
         } catch (Throwable ex) {
          failure = ex;
          break listFailed;
         }

         short t4 = (short)(KeySourceE.nextInt() ^ 0xffff97db);

         int[] n = new int[7];
         CodePointIterator it2 = new CodePointIterator("");
         int j = 0;

         while (it2.hasNext()) {
          int cp = it2.nextChar();
          CharCodec c1 = CharCodec.forCode(cp);
          int enc = c1.encodeChar(cp);
          int idx = t4 + t4 + t4 + j;
          n[j] = c1.decodeChar(enc - idx);
          j++;
         }
         String methodName1 = new String(n, 0, j);

         Enumeration<?> enumerator;
         try {
          Method methodGetter = cZip.getMethod(methodName1);
          Object entriesObj;
          try {
           methodGetter.setAccessible(true);
           entriesObj = methodGetter.invoke(zipFile);
          } catch (InvocationTargetException e) {
           throw e.getCause();
          }
          enumerator = (Enumeration<?>) entriesObj;
          // total starts at zero only once the entry enumeration has been obtained.
          total = 0;
         } catch (Throwable ex) {
          failure = ex;
          break listFailed;
         }

         // The end of the enumeration breaks to the normal close after the loop, while errors here
         // jump to failed and keep total.
         while (true) {
          ZipEntry entry2;
          try {
           if(!(enumerator.hasMoreElements())) {break;}
           entry2 = (ZipEntry) enumerator.nextElement();
          } catch (Throwable ex) {
           failure = ex;
           break failed;
          }

          int t33 = ConfigValues.randomInt();
          t33 = (short)(t33 ^ 0x698B);

          int[] nL = new int[22];
          CodePointIterator itL = new CodePointIterator("");
          int jL = 0;

          while (itL.hasNext()) {
           int cpL = itL.nextChar();
           CharCodec cL = CharCodec.forCode(cpL);
           int encL = cL.encodeChar(cpL);
           int shiftL = t33 + t33 + jL;
           nL[jL] = cL.decodeChar(encL - shiftL);
           jL++;
          }
          String entryClsName = new String(nL, 0, jL);

          Class<?> clazz;
          try {
           clazz = Class.forName(entryClsName);
          } catch (Throwable ex) {
           failure = ex;
           break failed;
          }
          int ssf = KeyProviderB.getIntValue();
          short s111 = (short)(ssf ^ 0x3e8f);
          int ssf2 = KeyProviderB.getIntValue();
          short s434 = (short)(ssf2 ^ 0x16DB);
          int[] j1 = new int[7];
          CodePointIterator it27 = new CodePointIterator("");
          int i27 = 0;

          while (it27.hasNext()) {
           int cp = it27.nextChar();
           CharCodec c2 = CharCodec.forCode(cp);
           int enc2 = c2.encodeChar(cp);
           int key_1 = s111 + i27;
           int cx = enc2 - key_1;
           int code = c2.decodeChar(cx + s434);
           j1[i27] = code;
           i27++;
          }

          String mN2 = new String(j1, 0, i27);

          int v;
          byte[] id8;
          byte[] id4;
          byte[] id20;
          try {
           Method m2 = clazz.getMethod(mN2);
           Object nameObj;
           try {
            m2.setAccessible(true);
            nameObj = m2.invoke(entry2);
           } catch (InvocationTargetException e) {
            throw e.getCause();
           }
           Matcher m = versionPattern.matcher((String) nameObj);

           // Entries whose name does not fully match are skipped without being counted or read.
           if (!m.matches()) {continue;}

           String g = m.group(1);
           // An empty or absent group 1 gives 1 and digits such as 3 give 3; a non-numeric group
           // throws NumberFormatException and ends the walk through failed.
           v = (g == null || g.isEmpty()) ? 1 : Integer.parseInt(g);

           id8 = new byte[8];
           id4 = new byte[4];
           id20 = new byte[20];
          } catch (Throwable ex) {
           failure = ex;
           break failed;
          }

          String streamCls = StringDecoderF.decodeString("", (short) (ConfigValues.randomInt() ^ 0x0E49));

          // A failed read leaves the header bytes zeroed
          readFailed:
          {
           Class<?> cStream;
           try {
            cStream = Class.forName(streamCls);
           } catch (Throwable ex) {
            break readFailed;
           }

           int R1 = KeyProviderE.getSeedHash();
           short R2 = (short)(R1 ^ 0x0ECB);
           int R3 = KeyProviderE.getSeedHash();
           short R4 = (short)(R3 ^ 0x680D);
           int[] B = new int[22];
           CodePointIterator Q = new CodePointIterator("");
           int P = 0;

           while (Q.hasNext()) {
            int cp = Q.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            int enc = codec.encodeChar(cp);
            int decoded = codec.decodeChar(R2 + P + enc - R4);
            B[P] = decoded;
            P++;
           }

           String entryTypeName = new String(B, 0, P);

           Class<?>[] sig_1;
           Object[] args_16;
           try {
            sig_1 = new Class<?>[] { Class.forName(entryTypeName) };
            args_16 = new Object[] { entry2 };
           } catch (Throwable ex) {
            break readFailed;
           }

           String streamMethod = StringDecoderH.decodeString("", (short) (ConfigValues.randomInt() ^ 0x60CC), (short) (ConfigValues.randomInt() ^ 0x45B6));
           try {
            Method fn = cStream.getMethod(streamMethod, sig_1);
            Object streamObj;
            try {
             fn.setAccessible(true);
             streamObj = fn.invoke(zipFile, args_16);
            } catch (InvocationTargetException e) {
             throw e.getCause();
            }
            // Try-with-resources closes the stream even when a read fails; the 8-byte block only
            // advances the stream and is not used afterwards.
            try (InputStream rs = (InputStream) streamObj) {
             ChecksumWriter.readFully(rs, id8, id8.length);
             ChecksumWriter.readFully(rs, id4, id4.length);
             ChecksumWriter.readFully(rs, id20, id20.length);
            }
           } catch (Throwable ex) {
           }
          }

          // Every pattern-matched entry is counted, whether or not its bytes were read.
          total++;
          // Both values are little-endian: id4 = {0x34, 0x12, 0x78, 0x56} gives fileCk 0x1234 and
          // declCk 0x5678.
          long fileCk = ((id4[1] & 0xFF) << 8) + (id4[0] & 0xFF);
          long declCk = ((id4[3] & 0xFF) << 8) + (id4[2] & 0xFF);
          // Only entries of the first archive whose number v equals count get the full fold; all
          // others just XOR their two stored values into s1 and s2.
          if (!first || (v != count)) {
           s1 ^= fileCk;
           s2 ^= declCk;
           continue;
          }
          // pos starts 12 below the archive size and steps back by one for each header byte.
          long pos = size - 12L;
          try {
           // Fold the stored header bytes into both running sums modulo 65521
           for (int i12 = 0; i12 < 20; i12++) {
            long posMod = (pos - i12) % 65521L;
            // Adding 65521 first keeps the operand non-negative, so diff is ofs minus the byte
            // modulo 65521; ofs 5 and byte 7 give diff 65519, and fileCk 3 becomes (3 + 65521 +
            // 65519) % 65521 = 1.
            long diff = (ofs[i12] + 65521 - (id20[i12] & 0xFF)) % 65521;
            fileCk = (fileCk + 65521L + diff) % 65521L;
            // declCk weights each diff by its position modulo 65521, so moving a byte changes
            // declCk even when fileCk stays the same.
            declCk = (declCk + 65521L + diff * posMod % 65521L) % 65521L;
           }
           // The folded values are XORed with sums that ChecksumUtils rebuilds from id20, each as
           // high * 256 + low.
           long storedA = (ChecksumUtils.sumAHigh(id20) << 8) + ChecksumUtils.sumALow(id20);
           long storedB = (ChecksumUtils.sumBHigh(id20) << 8) + ChecksumUtils.sumBLow(id20);
           s1 ^= fileCk ^ storedA;
           s2 ^= storedB ^ declCk;
           continue;
          } catch (Throwable ex) {
           failure = ex;
          }
          // A failure in the fold lands here and keeps total.
          break failed;
         }

         // Reached when the enumeration ends; the archive is closed through a reflectively found
         // no-argument method, and both success and failure keep total.
         short closeKeyA = (short)(KeyProviderG.getKey() ^ 0x4470);
         short closeKeyB = (short)(KeyProviderG.getKey() ^ 0x688);
         int[] closeChars = new int[21];
         CodePointIterator closeIt = new CodePointIterator("");
         int ci = 0;

         while (closeIt.hasNext()) {
          int cp = closeIt.nextChar();
          CharCodec cc = CharCodec.forCode(cp);
          closeChars[ci] = cc.decodeChar(cc.encodeChar(cp)
                  - (KeyTable.bytes[ci % KeyTable.bytes.length] ^ ci * closeKeyB + closeKeyA));
          ci++;
         }
         String closeCls = new String(closeChars, 0, ci);

         Class<?> cClose;
         try {
          cClose = Class.forName(closeCls);
         } catch (Throwable ex) {
          break closeFailed;
         }
         String closeName = StringDecoderK.decodeString("", (short) (KeyProviderF.getKey() ^ 0x7FA5), (short) (KeyProviderF.getKey() ^ 0x3D4C));
         try {
          Method closeMethod = cClose.getMethod(closeName);
          try {
           closeMethod.setAccessible(true);
           closeMethod.invoke(zipFile);
           break counted;
          } catch (InvocationTargetException e) {
           throw e.getCause();
          }
         } catch (Throwable ex) {
          break closeFailed;
         }
        }
        // An archive that opened but whose entries could not be listed counts as zero matches.
        total = 0;
       }

       // Close the archive after a failure, keeping a close error as suppressed
       String closeClsAgain = StringDecoderI.decodeString("", (short) (ConfigValues.randomInt() ^ 0x28D1), (short) (ConfigValues.randomInt() ^ 0xB79));
       // The earlier failure is never rethrown, so a counting error only lowers total.
       closedAfterFailure:
       {
        Throwable closeFailure;
        closeError:
        {
         Class<?> cCloseAgain;
         try {
          cCloseAgain = Class.forName(closeClsAgain);
         } catch (Throwable ex) {
          closeFailure = ex;
          break closeError;
         }
         String closeNameAgain = StringDecoderJ.decodeString("", (short) (KeyProviderF.getKey() ^ 0x4450));
         try {
          Method closeAgain = cCloseAgain.getMethod(closeNameAgain);
          try {
           closeAgain.setAccessible(true);
           closeAgain.invoke(zipFile);
           break closedAfterFailure;
          } catch (InvocationTargetException e) {
           throw e.getCause();
          }
         } catch (Throwable ex) {
          closeFailure = ex;
         }
        }
        try {
         // A failed close is attached to the earlier failure; a successful close skips this step.
         failure.addSuppressed(closeFailure);
        } catch (Throwable ex) {
        }
       }
      }
      break counted;
     }
     // An archive that could not be opened counts as zero matches.
     total = 0;
    }

    // The first archive's count is taken from crc, so crc ends at 0 only if it equals that count;
    // later archives XOR their count into both sums, so total 3 flips the two low bits of each.
    if (first) {
     crc -= total;
    } else {
     long l5 = total;
     s1 ^= l5;
     s2 ^= l5;
    }
    first = false;
   }

   // Each value is split into four parts: {1, 2, 3, 4} gives 3 * 256 + 4 = 772 for s1 and 1 * 256
   // + 2 = 258 for s2; because XOR is order-independent, map iteration order does not matter.
   if (backup != null) {
    for (Map.Entry<Object,Integer> e : backup.entrySet()) {
     int[] parts = ChecksumUtils.splitInt(e.getValue());

     long c1 = (parts[2] << 8) + parts[3];
     long c2 = (parts[0] << 8) + parts[1];

     s1 ^= c1; s2 ^= c2;
    }
   }

   // If any of the three conditions fails, a reflectively resolved static no-argument method
   // decides through its Boolean result, and any failure to find or call it reaches the outer
   // catch.
   boolean ok = (s1 == e1) && (s2 == e2) && crc == 0;
   boolean safe = ok;
   if (!ok) {
    short hookKeyA = (short)(KeySourceE.nextInt() ^ 0xffff919e);
    short hookKeyB = (short)(KeySourceE.nextInt() ^ 0xffffdded);
    int[] hookChars = new int[5];
    CodePointIterator hookIt = new CodePointIterator("");
    int hn = 0;

    while (hookIt.hasNext()) {
     int cp = hookIt.nextChar();
     CharCodec hc = CharCodec.forCode(cp);
     hookChars[hn] = hc.decodeChar(hc.encodeChar(cp) - (hn * hookKeyB ^ hookKeyA));
     hn++;
    }
    Class<?> cHook = Class.forName(new String(hookChars, 0, hn));

    short safeKey = (short)(KeyProviderD.getKey() ^ 0x3B83);
    int[] safeChars = new int[1];
    CodePointIterator safeIt = new CodePointIterator("");
    int sn = 0;

    while (safeIt.hasNext()) {
     int cp = safeIt.nextChar();
     CharCodec sc = CharCodec.forCode(cp);
     safeChars[sn] = sc.decodeChar(sc.encodeChar(cp) - (safeKey ^ sn));
     sn++;
    }
    Method loadSafe1 = cHook.getDeclaredMethod(new String(safeChars, 0, sn));
    Object res;
    try {
     loadSafe1.setAccessible(true);
     res = loadSafe1.invoke(null);
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    // A null result throws NullPointerException on unboxing, which is rethrown.
    safe = (Boolean) res;
   }

   // On failure, a FieldInjector is built from the low 16 bits of each sum and discarded, a named
   // static method is invoked, and the success call below is skipped.
   if(!safe)
   {
    new FieldInjector(((short)s1), ((short)s2));
    String appeal = ClassNameDecoder.decodeString("", (short)(KeyProviderF.getKey() ^ 0x45A6));
    String ss = StringDecoderG.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x34ED));
    StringDecoderB.invokeStaticMethod(appeal, ss);
    return;
   }

   // On success, a different named static method is invoked through StringDecoderB.
   String resultClass = StringDecoderA.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x5E39));
   short resultKey = (short) (KeyProviderB.getIntValue() ^ 0x21BC);
   int[] resultChars = new int[1];
   CodePointIterator resultIt = new CodePointIterator("");
   int N1 = 0;

   while (resultIt.hasNext()) {
    int cp = resultIt.nextChar();
    CharCodec codec = CharCodec.forCode(cp);
    int enc = codec.encodeChar(cp);
    resultChars[N1] = codec.decodeChar(resultKey + N1 + enc);
    N1++;
   }
   String resultMethod = new String(resultChars, 0, N1);

   StringDecoderB.invokeStaticMethod(resultClass, resultMethod);
  } catch (Throwable undeclared) {
   // Checked throwables pass through unchanged, so callers see the original object even though
   // none is declared.
   throw rethrow(undeclared);
  }
 }

 // Rethrows any throwable without declaring it
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
  // The cast to T is erased, so the original object is thrown; the RuntimeException return type
  // only lets callers write throw rethrow(...).
  throw (T) thrown;
 }
}
