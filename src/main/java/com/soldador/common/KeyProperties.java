/*
 * Holds three string settings, a keystore file path, a password and an alias, as a mutable value
 * object. Instances come from the nested builder or the package-private constructor, and setters
 * can change them afterwards. Equality, hashing and the text form all cover the same three fields,
 * so two instances with matching strings are interchangeable as map keys or in sets.
 */
package com.soldador.common;

import java.util.Arrays;
import java.util.Objects;

public class KeyProperties {

  private String jksFilepath;

  private String password;

  private String alias;

  /**
   * Code outside this class cannot use this constructor, so callers outside the package must go
   * through builder().
   */
  private KeyProperties() {}

  /**
   * Package-private, so outside com.soldador.common the builder is the only way to create an
   * instance.
   */
  KeyProperties(String jksFilepath, String password, String alias) {
    this.jksFilepath = jksFilepath;
    this.password = password;
    this.alias = alias;
  }

  public String getJksFilepath() {
    return jksFilepath;
  }

  public void setJksFilepath(String jksFilepath) {
    this.jksFilepath = jksFilepath;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getAlias() {
    return alias;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    KeyProperties that = (KeyProperties)o;
    // Objects.equals treats two nulls as equal, so a pair of unset fields still matches.
    return Objects.equals(jksFilepath, that.jksFilepath)
        && Objects.equals(password, that.password) && Objects.equals(alias, that.alias);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping the two consistent;
    // Arrays.hashCode counts a null element as 0.
    return Arrays.hashCode(new Object[] {jksFilepath, password, alias});
  }

  @Override
  public String toString() {
    return "KeyProperties{" + "jksFilepath='" + jksFilepath + '\'' + ", password='" + password
        + '\'' + ", alias='" + alias + '\'' + '}';
  }

  public static KeyPropertiesBuilder builder() {
    return new KeyPropertiesBuilder();
  }

  public static class KeyPropertiesBuilder {

    private String jksFilepath;

    private String password;

    private String alias;

    KeyPropertiesBuilder() {}

    public KeyPropertiesBuilder jksFilepath(String jksFilepath) {
      this.jksFilepath = jksFilepath;
      return this;
    }

    public KeyPropertiesBuilder password(String password) {
      this.password = password;
      return this;
    }

    public KeyPropertiesBuilder alias(String alias) {
      this.alias = alias;
      return this;
    }

    /**
     * Each call makes a new instance from the builder's current values, so one builder can produce
     * several objects; any field never set stays null.
     */
    public KeyProperties build() {
      return new KeyProperties(jksFilepath, password, alias);
    }

    @Override
    public String toString() {
      return "KeyProperties.KeyPropertiesBuilder(jksFilepath=" + jksFilepath + ", password="
          + password + ", alias=" + alias + ")";
    }
  }
}
