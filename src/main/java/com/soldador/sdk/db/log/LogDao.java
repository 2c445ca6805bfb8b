/*
 * Storage operations for Log records: insert, delete, limited fetch, first record.
 */
package com.soldador.sdk.db.log;

import java.util.List;

public interface LogDao {

    void insertData(Log... data);

    void deleteData(Log... data);

    List<Log> getDataLimit(int limit);

    Log getFirstData();
}
