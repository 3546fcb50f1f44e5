/*
 * Keeps values of one type under string keys in two layers: an in-memory LRU cache and a private
 * SharedPreferences file whose name ends with the storage key. Reads try the cache first, then
 * decode the stored string, verify its salted SHA-1 checksum when enabled, deserialize it and
 * cache the result. Writes update the cache at once and return a Runnable that does the disk
 * write, so the caller chooses when and on which thread it runs. The serialization function and
 * the decoding in get must stay in step, because each relies on the layout the other uses.
 */
package com.cydero.coherentstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Base64;

import com.cydero.functional.FP;
import com.cydero.functional.Function;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class CoherentStorage<T> {

    private Context mContext;
    /**
     * This is the prefix of the preferences file name, and the constructor appends the storage key
     * to it. For example, storage key "User" gives "SharedPreferencesUser".
     */
    private String sharedPrefFileName  = "SharedPreferences";

    private LruCache<String, T> lruCache;
    /**
     * Decides the stored layout. A file written with one setting cannot be read with the other,
     * since get splits off a 32-character prefix only when this is on.
     */
    private final boolean isCheckSumOn;

    /**
     * When true, get answers only from the cache and throws on a miss instead of reading the disk.
     */
    private boolean errorIfCacheMiss;

    private static final int TRIMMED_MINIMUM_SIZE = 5;

    /**
     * Turns a value into the stored string using Java serialization, then Base64 without line
     * breaks. With checksums on, the result is a 32-character checksum field followed by that
     * Base64 text encoded to Base64 a second time.
     */
    private final Function<T, String> serializationFunction =
            new Function<T, String>() {
                @NotNull
                @Override
                public String evaluate(@NotNull T input) {
                    // If serialization fails this stays empty, and put and putAll then keep the
                    // value already on disk.
                    String serializedObject = "";
                    try {
                        serializedObject = objectToBase64String(input);
                    } catch(IOException e) {
                        Timber.d("Caught Exception computing checksum for object %s during put, IOException", input.toString());
                    }

                    if (isCheckSumOn) {
                        String checksum = "";
                        try {
                            // The checksum covers the single-encoded Base64 text plus the salt,
                            // which is the same text get rebuilds before verifying.
                            checksum = getCheckSum(serializedObject.concat(salt));
                        } catch(UnsupportedEncodingException e) {
                            Timber.d(e, "Caught Exception computing checksum during put, UnsupportedEncodingException");
                        } catch(NoSuchAlgorithmException e) {
                            Timber.d(e, "Caught Exception computing checksum during put, NoSuchAlgorithmException");
                        }
                        // A SHA-1 digest is 20 bytes, so its Base64 form is 28 characters; %32s
                        // pads it on the left with four spaces to fill the fixed 32-character
                        // field.
                        serializedObject = String.format(Locale.US, "%32s", checksum)
                                + Base64.encodeToString(serializedObject.getBytes(), Base64.DEFAULT);
                    }
                    return serializedObject;
                }

                private String objectToBase64String(T o) throws IOException {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    ObjectOutputStream oos = new ObjectOutputStream(baos);
                    oos.writeObject(o);

                    oos.close();
                    return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
                }
            };

    /**
     * Reverses the inner encoding by decoding the Base64 and reading one object with Java
     * serialization. The cast to T is unchecked, so a stored object of another class is not
     * rejected here.
     */
    private T base64StringToObject(String serializedObjectString) throws IOException, ClassNotFoundException {
        byte[] data = Base64.decode(serializedObjectString, Base64.NO_WRAP);
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
        T object = (T) ois.readObject();
        ois.close();
        return object;
    }

    private String salt;

    public CoherentStorage(Context context, String storageKey, int inMemorySizeLimit, String salt, boolean isCheckSumOn) {
        this.mContext = context;
        this.sharedPrefFileName = this.sharedPrefFileName.concat(storageKey);
        this.isCheckSumOn = isCheckSumOn;
        this.salt = salt;
        this.lruCache = new LruCache<>(inMemorySizeLimit);
    }

    @Nullable
    public T get(String id) throws ChecksumMismatchException {
        T outputObject = null;
        if (lruCache.get(id) != null) {
            outputObject = lruCache.get(id);
        }
        else if (this.errorIfCacheMiss) {
            throw new CacheMissException();
        }
        else {
            outputObject = null;
            SharedPreferences sharedPref = mContext.getSharedPreferences(this.sharedPrefFileName, Context.MODE_PRIVATE);
            // An empty string stands for a missing key, so get returns null without touching the
            // cache.
            String serializedObjectWithCheckSumString = sharedPref.getString(id, "");
            if(!serializedObjectWithCheckSumString.equals("")) {
                //Separate the check sum from the serialized string.
                String serializedObjectString;
                String localObjectCheckSum;
                if(this.isCheckSumOn) {
                    // extract the check sum and the serialized string without check sum
                    localObjectCheckSum = serializedObjectWithCheckSumString.substring(0, 32);
                    serializedObjectString = serializedObjectWithCheckSumString.substring(32);
                }
                else {
                    localObjectCheckSum = null;
                    serializedObjectString = serializedObjectWithCheckSumString;
                }

                byte[] serializedObjectBytes = null;
                try {
                    if(this.isCheckSumOn) {
                        serializedObjectBytes = android.util.Base64.decode(serializedObjectString, android.util.Base64.NO_WRAP);
                        serializedObjectString = new String(serializedObjectBytes);
                    }
                } catch(IllegalArgumentException argumentException) {
                    // Stored text that is not valid Base64 makes get return null instead of
                    // throwing.
                    return outputObject;
                }

                //Generate checksum on the string read from the SharedPreferences and compare with what you stored.
                if (this.isCheckSumOn) {
                    String currentObjectCheckSum = "";
                    try {
                        currentObjectCheckSum = getCheckSum(serializedObjectString.concat(this.salt));
                    } catch(UnsupportedEncodingException e) {
                        Timber.d(e, "Caught Exception computing checksum during get, UnsupportedEncodingException");
                    } catch(NoSuchAlgorithmException e) {
                        Timber.d(e, "Caught Exception computing checksum during get, NoSuchAlgorithmException");
                    }

                    String expected = localObjectCheckSum;
                    // Padded the same way as on write, so a 28-character checksum compares equal
                    // to the stored field with its four leading spaces.
                    String actual = String.format(Locale.US, "%32s", currentObjectCheckSum);

                    if (!expected.equals(actual)) {
                        Timber.d("Had checksum (%s) got checksum (%s)", expected, actual);
                        // The mismatch is thrown before deserializing, so data that fails the
                        // check is never turned into an object.
                        throw new ChecksumMismatchException();
                    }
                }

                //Instantiate the object and add it to be put in LRU Cache
                try {
                    // Any deserialization failure is logged and leaves outputObject null, so the
                    // method returns null and nothing is cached.
                    outputObject = base64StringToObject(serializedObjectString);
                } catch (IOException ioe) {
                    Timber.d(ioe, "IO exception while converting key to object: %s", id);
                } catch (ClassNotFoundException cne) {
                    Timber.d(cne, "ClassNotFound exception while converting key to object: %s", id);
                } catch (Exception e) {
                    Timber.d(e, "Exception reading object for key: %s", id);
                }

                if (outputObject != null) {
                    // Caches disk hits so the next get for this key skips decoding.
                    lruCache.put(id, outputObject);
                }
            }
        }
        return outputObject;
    }

    /**
     * Runs get on every key in the preferences file, which also fills the cache. It then appends
     * cached values not already in the list, such as values put in memory only or whose disk write
     * has not run yet. A key whose checksum fails is skipped, while CacheMissException is
     * unchecked and is not caught here.
     */
    public List<T> getAll() {
        List<T> objectList = new ArrayList<>();

        SharedPreferences sharedPref = mContext.getSharedPreferences(this.sharedPrefFileName, Context.MODE_PRIVATE);
        Map<String, ?> valuesMap = sharedPref.getAll();

        if (valuesMap != null) {
            for (String id : valuesMap.keySet()) {
                try {
                    T outputObject = this.get(id);
                    if (outputObject != null) {
                        objectList.add(outputObject);
                    }
                } catch(ChecksumMismatchException e) {
                    Timber.d(e, "CheckSumMismatchException in getAll for key: %s", id);
                }
            }
        }

        Map<String, T> cloneCache = lruCache.snapshot();
        for (String id : lruCache.snapshot().keySet()) {
            T outputObject = cloneCache.get(id);

            // contains compares with equals, so a cached value equal to one already collected,
            // even under another key, is added only once.
            if (!objectList.contains(outputObject)) {
                objectList.add(outputObject);
            }
        }
        return objectList;
    }

    /**
     * Updates the cache right away. The disk write happens only if the caller runs the returned
     * Runnable, which serializes the value and applies one preferences edit.
     */
    public Runnable put(final String id, final T o) {

        lruCache.put(id, o);

        final T putObject = o;

        return new Runnable() {
            @Override
            public void run() {
                try {
                    // Lowers the priority of whichever thread runs this Runnable.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                    String outputString = serializationFunction.evaluate(putObject);
                    // A failed serialization yields only the 32-char prefix (or nothing without a
                    // checksum); the value already on disk is kept then.
                    if (outputString.length() <= (isCheckSumOn ? 32 : 0)) {
                        Timber.d("Serialization failed for file %s and key %s, stored value kept",
                                sharedPrefFileName, id);
                        return;
                    }

                    //Open the SharedPreferences file, it will creates a file if it doesn't exist.
                    SharedPreferences sharedPref = mContext.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
                    //Get and Editor
                    SharedPreferences.Editor editor = sharedPref.edit();
                    //Store the action.
                    editor.putString(id, outputString);
                    //Commit.
                    editor.apply();
                } catch (Exception ex) {
                    // Any other failure during serialization or writing is logged, and the write
                    // is dropped.
                    String message = String.format("Failed to serialize and write for file %s and key %s",
                            sharedPrefFileName, id);
                    Timber.d(ex, message);
                }
            }
        };
    }

    /**
     * Caches every entry at once. The returned Runnable reads the same map object when it runs, so
     * changes made to the map after this call affect what is written.
     */
    public Runnable putAll(final Map<String, T> value) {
        for(Map.Entry<String, T> entry: value.entrySet()) {
            String id = entry.getKey();
            T o = entry.getValue();
            lruCache.put(id, o);
        }

        return new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                //stringify the objects and store it in the SharedPreferences.
                Map<String, String> serializedValue = FP.applyCosliceMorphism(serializationFunction, value);

                //Open the SharedPreferences file, it will creates a file if it doesn't exist.
                SharedPreferences sharedPref = mContext.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
                //Get and Editor
                SharedPreferences.Editor editor = sharedPref.edit();
                //Store the actions.
                for(Map.Entry<String, String> entry: serializedValue.entrySet()) {
                    // Uses the same length test as put. A value no longer than the bare checksum
                    // field, or an empty one without checksums, marks a failed serialization and
                    // leaves the stored value in place.
                    if (entry.getValue().length() > (isCheckSumOn ? 32 : 0)) {
                        editor.putString(entry.getKey(), entry.getValue());
                    }
                }
                //Commit.
                editor.apply();
            }
        };
    }

    public void delete(String id) {
        // Removes the key from both layers; SharedPreferences applies the disk removal
        // asynchronously.
        lruCache.remove(id);

        SharedPreferences sharedPref = mContext.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(id);
        editor.apply();
    }

    void clearCache() {
        // Clears memory only; the preferences file is untouched, so later gets reload values from
        // disk.
        lruCache.evictAll();
    }

    void clearDisk() {
        SharedPreferences sharedPref = mContext.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Removes every key in this storage's file but leaves cached values, which get still
        // returns.
        editor.clear();
        editor.apply();
    }

    void clearAll() {
        clearCache();
        clearDisk();
    }

    void trim() {
        // Called on low memory; asks the cache to trim down to TRIMMED_MINIMUM_SIZE while disk
        // data stays.
        lruCache.trimToSize(TRIMMED_MINIMUM_SIZE);
    }

    public void setErrorIfCacheMiss(boolean errorIfCacheMiss) {
        this.errorIfCacheMiss = errorIfCacheMiss;
    }

    /**
     * Computes SHA-1 over the text's bytes in the platform default charset and returns it as 28
     * Base64 characters, before the space padding to 32.
     */
    private String getCheckSum(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        /* SHA-1 */
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] textBytes = text.getBytes();
        md.update(textBytes, 0, textBytes.length);
        return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
    }
}
