/*
 * Carries the claims of an access token: issuer, subject, audience, user details, issue and expiry
 * times, nonce, version and a SoldadorTTG terminal description. It is built through the nested
 * builder and is mapped to JSON by both fastjson and Jackson, with annotations keeping the two
 * libraries' field names and ignored members in step. isClientToken sorts a token into client or
 * user by checking whether a subject is present, and it requires an audience first. Equality and
 * hashing cover every field, including ttg.
 */
package com.soldador.common.token;

import com.alibaba.fastjson.annotation.JSONField;
import com.soldador.common.utils.StringUtil;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.Objects;

public class SoldadorAccessToken {

  private String iss;

  /**
   * Both annotations are needed so that fastjson and Jackson each read and write this flag under
   * the key "emv". If one is dropped, that library would use the property name derived from the
   * getter instead.
   */
  @JSONField(name = "emv")
  @JsonProperty("emv")
  private boolean emailVerified;

  private String sub;

  private String email;

  private String username;

  private String usrc;

  private String aud;

  private long iat;

  private long exp;

  private String nonce;

  /**
   * Boxed, unlike iat and exp, so it can be null when no version is set; a builder left untouched
   * passes null here.
   */
  private Long version;

  private SoldadorTTG ttg;

  /**
   * Hidden from both JSON libraries. Otherwise they would treat this method as a "clientToken"
   * property and call it during serialization, which throws when aud is blank.
   */
  @JSONField(serialize = false, deserialize = false)
  @JsonIgnore
  public boolean isClientToken() throws Exception {
    // A token without an audience cannot be sorted at all, so the method throws instead of
    // returning false.
    if (StringUtil.isBlank(aud)) {
      throw new Exception("client_id must not be empty");
    }

    // A missing subject marks a client token. For example, aud "app1" with sub null gives true,
    // and with sub "u42" gives false.
    if (StringUtil.isBlank(sub)) {
      return true;
    }

    return false;
  }

  /**
   * Code outside this class cannot use this constructor; callers outside the package must go
   * through builder().
   */
  private SoldadorAccessToken() {}

  /**
   * Copies every argument as given, with no checks, so an empty aud or a null ttg is accepted
   * here.
   */
  SoldadorAccessToken(String iss, boolean emailVerified, String sub, String email, String username,
      String usrc, String aud, long iat, long exp, String nonce, Long version, SoldadorTTG ttg) {
    this.iss = iss;
    this.emailVerified = emailVerified;
    this.sub = sub;
    this.email = email;
    this.username = username;
    this.usrc = usrc;
    this.aud = aud;
    this.iat = iat;
    this.exp = exp;
    this.nonce = nonce;
    this.version = version;
    this.ttg = ttg;
  }

  public String getIss() {
    return iss;
  }

  public void setIss(String iss) {
    this.iss = iss;
  }

  public boolean isEmailVerified() {
    return emailVerified;
  }

  public void setEmailVerified(boolean emailVerified) {
    this.emailVerified = emailVerified;
  }

  public String getSub() {
    return sub;
  }

  public void setSub(String sub) {
    this.sub = sub;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getUsrc() {
    return usrc;
  }

  public void setUsrc(String usrc) {
    this.usrc = usrc;
  }

  public String getAud() {
    return aud;
  }

  public void setAud(String aud) {
    this.aud = aud;
  }

  public long getIat() {
    return iat;
  }

  public void setIat(long iat) {
    this.iat = iat;
  }

  public long getExp() {
    return exp;
  }

  public void setExp(long exp) {
    this.exp = exp;
  }

  public String getNonce() {
    return nonce;
  }

  public void setNonce(String nonce) {
    this.nonce = nonce;
  }

  public Long getVersion() {
    return version;
  }

  public void setVersion(Long version) {
    this.version = version;
  }

  public SoldadorTTG getTtg() {
    return ttg;
  }

  public void setTtg(SoldadorTTG ttg) {
    this.ttg = ttg;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    SoldadorAccessToken that = (SoldadorAccessToken)o;
    // SoldadorTTG does not override equals, so two tokens are equal only when they hold the same
    // ttg instance or both hold null.
    return emailVerified == that.emailVerified && iat == that.iat && exp == that.exp
        && Objects.equals(iss, that.iss) && Objects.equals(sub, that.sub)
        && Objects.equals(email, that.email) && Objects.equals(username, that.username)
        && Objects.equals(usrc, that.usrc) && Objects.equals(aud, that.aud)
        && Objects.equals(nonce, that.nonce) && Objects.equals(version, that.version)
        && Objects.equals(ttg, that.ttg);
  }

  @Override
  public int hashCode() {
    // The primitives are boxed into the array, and the same twelve fields as equals are used, so
    // equal tokens hash alike.
    return Arrays.hashCode(new Object[] {iss, emailVerified, sub, email, username, usrc, aud, iat,
        exp, nonce, version, ttg});
  }

  @Override
  public String toString() {
    return "SoldadorAccessToken{" + "iss='" + iss + '\'' + ", emailVerified=" + emailVerified
        + ", sub='" + sub + '\'' + ", email='" + email + '\'' + ", username='" + username + '\''
        + ", usrc='" + usrc + '\'' + ", aud='" + aud + '\'' + ", iat=" + iat + ", exp=" + exp
        + ", nonce='" + nonce + '\'' + ", version=" + version + ", ttg=" + ttg + '}';
  }

  public static SoldadorAccessTokenBuilder builder() {
    return new SoldadorAccessTokenBuilder();
  }

  public static class SoldadorAccessTokenBuilder {

    /**
     * These fields start at false, 0 or null, and build() passes those defaults through for
     * anything not set.
     */
    private boolean emailVerified;
    private String iss;
    private String sub;
    private String email;
    private String username;
    private String usrc;
    private String aud;
    private long iat;
    private long exp;
    private String nonce;
    private Long version;
    private SoldadorTTG ttg;

    SoldadorAccessTokenBuilder() {}

    public SoldadorAccessTokenBuilder iss(String iss) {
      this.iss = iss;
      return this;
    }

    public SoldadorAccessTokenBuilder emailVerified(boolean emailVerified) {
      this.emailVerified = emailVerified;
      return this;
    }

    public SoldadorAccessTokenBuilder sub(String sub) {
      this.sub = sub;
      return this;
    }

    public SoldadorAccessTokenBuilder email(String email) {
      this.email = email;
      return this;
    }

    public SoldadorAccessTokenBuilder username(String username) {
      this.username = username;
      return this;
    }

    public SoldadorAccessTokenBuilder usrc(String usrc) {
      this.usrc = usrc;
      return this;
    }

    public SoldadorAccessTokenBuilder aud(String aud) {
      this.aud = aud;
      return this;
    }

    public SoldadorAccessTokenBuilder iat(long iat) {
      this.iat = iat;
      return this;
    }

    public SoldadorAccessTokenBuilder exp(long exp) {
      this.exp = exp;
      return this;
    }

    public SoldadorAccessTokenBuilder nonce(String nonce) {
      this.nonce = nonce;
      return this;
    }

    public SoldadorAccessTokenBuilder version(Long version) {
      this.version = version;
      return this;
    }

    public SoldadorAccessTokenBuilder ttg(SoldadorTTG ttg) {
      this.ttg = ttg;
      return this;
    }

    /**
     * Creates a new token on each call, so later changes to the builder do not affect tokens
     * already built.
     */
    public SoldadorAccessToken build() {
      return new SoldadorAccessToken(iss, emailVerified, sub, email, username, usrc, aud, iat, exp,
          nonce, version, ttg);
    }

    @Override
    public String toString() {
      return "SoldadorAccessToken.SoldadorAccessTokenBuilder(iss=" + iss + ", emailVerified="
          + emailVerified + ", sub=" + sub + ", email=" + email + ", username=" + username
          + ", usrc=" + usrc + ", aud=" + aud + ", iat=" + iat + ", exp=" + exp + ", nonce=" + nonce
          + ", version=" + version + ", ttg=" + ttg + ")";
    }
  }
}
