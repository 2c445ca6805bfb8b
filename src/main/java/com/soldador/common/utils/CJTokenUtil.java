/*
 * Turns an object into an RSA-signed JWT and back. encode serializes the object to JSON with
 * fastjson and signs it with a private key that JKSUtil loads from a JKS keystore. decode parses a
 * token's claims JSON into a SoldadorAccessToken.
 */
package com.soldador.common.utils;

import com.alibaba.fastjson.JSON;
import com.soldador.common.KeyProperties;
import com.soldador.common.token.SoldadorAccessToken;

import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;

import org.springframework.security.jwt.Jwt;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaSigner;

public class CJTokenUtil {



    public static <T> String encode(T object, KeyProperties keyProperties) throws Exception {
        PrivateKey privateKey = JKSUtil.getPrivateKey(keyProperties.getJksFilepath(), keyProperties.getPassword(), keyProperties.getAlias());
        // RsaSigner accepts only an RSA private key, so any other key type from the keystore is
        // rejected before signing.
        if (!(privateKey instanceof RSAPrivateKey))
            throw new IllegalArgumentException("privateKey must be an RSA key");
        Jwt jwt = JwtHelper.encode(JSON.toJSONString(object),new RsaSigner((RSAPrivateKey) privateKey));
        return jwt.getEncoded();
    }

    public static SoldadorAccessToken decode(String token) {
        Jwt jwt = JwtHelper.decode(token);
        return JSON.parseObject(jwt.getClaims(), SoldadorAccessToken.class);
    }
}
