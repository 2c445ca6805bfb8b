/*
 * Holds one record in public fields (an int id, a uuid, a type, a category and a data string)
 * along with two string constants, and toJson returns data unchanged.
 */
package com.soldador.sdk.supper.inter.mta;

import com.soldador.sdk.supper.inter.supper.ISupper;

public class IMtaData implements ISupper {

    public String uuid;

    public static final String MTA = "MTA";
    public  static final String MTA_CHANNEL = "MTA_CHANNEL";

    public String data;

    public String type;

    public String category;

    public int _id;

    public String toJson(){

        return data;
    }
}
