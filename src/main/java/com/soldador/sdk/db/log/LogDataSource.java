/*
 * Batch insert, batch delete, first-row read and bounded read of Log records.
 */
package com.soldador.sdk.db.log;

import java.util.List;

public interface LogDataSource {

	void insertData(Log... logList);

	void deleteData(Log... logList);

	Log getFirstData();

	List<Log> getDataLimit(int size);

}
