/*
 * Reads keys from a JKS keystore that may be a file on disk or a classpath resource. Both key
 * getters open the store through the shared stream resolver, load it with the given password, then
 * read the entry stored under the alias. toKeyString renders a key's encoded bytes as Base64, or
 * returns null for a null key.
 */
package com.soldador.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Base64;

public class JKSUtil {

    public static PublicKey getPublicKey(String jksFileName, String pass, String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream inputStream = getInputStream(jksFileName)) {
            keyStore.load(inputStream, pass.toCharArray());
        }
        return keyStore.getCertificate(alias).getPublicKey();
    }

    public static PrivateKey getPrivateKey(String jksFilePath, String password, String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream inputStream = getInputStream(jksFilePath)) {
            keyStore.load(inputStream, password.toCharArray());
        }
        // The store password is reused as the key-entry password, and the cast expects the alias
        // to name a private-key entry.
        return (PrivateKey) keyStore.getKey(alias, password.toCharArray());
    }


    private static InputStream getInputStream(String resource) throws FileNotFoundException {
        InputStream inputStream;
        File file = new File(resource);
        // A path that exists on disk wins. Otherwise the name is looked up on the classpath, e.g.
        // "classpath:keys/app.jks" loses its prefix and becomes "/keys/app.jks", and
        // "classpath:./x" becomes "/x" because the prefixes are stripped in order.
        if (file.exists()) {
            inputStream = new FileInputStream(file);
        } else {
            // Not a file on disk: strip known prefixes and load it from the classpath
            String[] prefixToRemove = {"classpath:", "./"};
            for (String prefix : prefixToRemove) {
                if (resource.startsWith(prefix)) resource = resource.substring(prefix.length());
            }
            String prefixToAdd = "";
            if (!resource.startsWith("/")) {
                prefixToAdd = "/";
            }
            // The leading slash makes the lookup absolute rather than relative to this class's
            // package, and getResourceAsStream returns null when nothing matches.
            inputStream = JKSUtil.class.getResourceAsStream(prefixToAdd + resource);
        }
        return inputStream;
    }


    public static String toKeyString(Key key){
        return key==null ? null : Base64.getEncoder().encodeToString(key.getEncoded());
    }



}
