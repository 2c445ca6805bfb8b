/*
 * Describes the client terminal attached to an access token: operating system, system version,
 * client version and a machine id. It can render itself as JSON through fastjson and is built
 * through the nested builder.
 */
package com.soldador.common.token;

import com.alibaba.fastjson.JSON;

import javax.validation.constraints.NotBlank;

public class SoldadorTTG {

  // terminal type
  @NotBlank
  private String os;

  // system version
  private String sv;

  // client version
  private String cv;

  // unique machine id
  private String umid;

  /**
   * fastjson serializes through the getters, so the keys are os, sv, cv and umid. With default
   * settings it leaves out fields that are null.
   */
  public String toJsonString() {
    return JSON.toJSONString(this);
  }

  private SoldadorTTG() {}

  SoldadorTTG(@NotBlank String os, String sv, String cv, String umid) {
    this.os = os;
    this.sv = sv;
    this.cv = cv;
    this.umid = umid;
  }

  public String getOs() {
    return os;
  }

  public void setOs(String os) {
    this.os = os;
  }

  public String getSv() {
    return sv;
  }

  public void setSv(String sv) {
    this.sv = sv;
  }

  public String getCv() {
    return cv;
  }

  public void setCv(String cv) {
    this.cv = cv;
  }

  public String getUmid() {
    return umid;
  }

  public void setUmid(String umid) {
    this.umid = umid;
  }

  public static SoldadorTTGBuilder builder() {
    return new SoldadorTTGBuilder();
  }

  public static class SoldadorTTGBuilder {

    private String os;
    private String sv;
    private String cv;
    private String umid;

    SoldadorTTGBuilder() {}

    public SoldadorTTGBuilder os(String os) {
      this.os = os;
      return this;
    }

    public SoldadorTTGBuilder sv(String sv) {
      this.sv = sv;
      return this;
    }

    public SoldadorTTGBuilder cv(String cv) {
      this.cv = cv;
      return this;
    }

    public SoldadorTTGBuilder umid(String umid) {
      this.umid = umid;
      return this;
    }

    /**
     * Creates a new instance on each call, passing null for any field never set.
     */
    public SoldadorTTG build() {
      return new SoldadorTTG(os, sv, cv, umid);
    }

    @Override
    public String toString() {
      return "SoldadorTTG.SoldadorTTGBuilder(os=" + os + ", sv=" + sv + ", cv=" + cv + ", umid="
          + umid + ")";
    }
  }
}
