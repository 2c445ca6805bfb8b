/*
 * Gathers the constants shared by token handling: two HTTP header names, three validity periods in
 * seconds, a default issuer and the string keys for token claims. The nested Reason enum pairs a
 * short reason code with a human-readable description and can look up the description from the
 * code.
 */
package com.soldador.common.token;

public class SoldadorAccessTokenAttribute {

  public static final String SOLDADOR_AUTHORIZATION_HEADER_NAME = "X-Soldador-Access-Token";

  /**
   * 3 × 365 × 86,400 = 94,608,000 seconds, well within int range.
   */
  public static final int CLIENT_ACCESS_TOKEN_VALIDITY_SECONDS = 3 * 365 * 24 * 60 * 60;

  /**
   * 30 × 86,400 = 2,592,000 seconds.
   */
  public static final int USER_ACCESS_TOKEN_VALIDITY_SECONDS = 30 * 24 * 60 * 60;

  /**
   * 90 × 86,400 = 7,776,000 seconds.
   */
  public static final int REFRESH_TOKEN_VALIDITY_SECONDS = 90 * 24 * 60 * 60;

  public static final String DEFAULT_SOLDADOR_ISS = "https://accounts.issuer.example";

  public static final String SOLDADOR_TTG_HEADER_NAME = "X-Soldador-TTG";
  public static final String ISS = "iss";
  public static final String SUB = "sub";
  public static final String EXP = "exp";
  public static final String IAT = "iat";
  public static final String NONCE = "nonce";
  public static final String AT_HASH = "at_hash";
  public static final String CLIENT_ID = "client_id";
  public static final String EMAIL = "email";
  public static final String USERNAME = "username";
  public static final String VERSION = "version";
  public static final String AUD = "aud";
  public static final String EMAIL_VERIFIED = "email_verified";
  public static final String ACTIVE = "active";
  public static final String USER_NAME = "user_name";
  public static final String NAME = "name";
  public static final String AUTHORITIES = "authorities";
  public static final String ATI = "ati";
  public static final String SCOPE = "scope";
  public static final String REASON = "reason";
  private static final String TTG = "ttg";

  public static enum Reason {
    /**
     * access_token已过期
     */
    EXPIRED("expired", "access_token已过期"), DISABLED("disabled", "access_token与refresh_token已全部失效");
    private String code;
    private String description;

    private Reason(String code, String description) {
      this.code = code;
      this.description = description;
    }

    /**
     * Returns "" for a null code and null for a code that matches no constant. For example,
     * "expired" returns the EXPIRED description and "foo" returns null. Callers therefore have to
     * handle both an empty result and a null one.
     */
    public static String getDescription(String code) {
      if (code == null) {
        return "";
      }
      for (Reason reason : Reason.values()) {
        if (code.equals(reason.getCode())) {
          return reason.getDescription();
        }
      }
      return null;
    }

    public String getCode() {
      return code;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }
  }

}
