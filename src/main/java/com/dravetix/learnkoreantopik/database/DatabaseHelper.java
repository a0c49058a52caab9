/*
 * Puts a prebuilt SQLite file from the app's assets into the app's databases directory and opens
 * it from there. createDataBase copies the asset of the same name when the file is absent, and
 * openDataBase opens that path directly. onCreate and onUpgrade are empty, so the schema and data
 * come only from the copied file.
 */
package com.dravetix.learnkoreantopik.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper{

	private static String logTag = "DataBaseHelper";

	/**
	 * Static and rewritten by every constructor. From API 17 it is built from the application data
	 * directory, otherwise from a fixed /data/data path and the package name.
	 */
	private static String databasePath = "";

	private static String databaseName = "topikdata.db";

	private final Context context;

	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {

		super(context, databaseName, null, 1);
		if (Build.VERSION.SDK_INT >= 17)
			databasePath = context.getApplicationInfo().dataDir + "/databases/";
		else
			databasePath = "/data/data/" + context.getPackageName() + "/databases/";
		this.context = context;
	}

	private boolean  databaseExists() {


		File databaseFile = new File(databasePath + databaseName);
		return databaseFile.exists();
	}

	private void copyDataBase() throws IOException {

		InputStream inputStream = context.getAssets().open(databaseName);

		String outputFileName = databasePath + databaseName;

		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(outputFileName);

			byte[] buffer = new byte[1024];
			int bytesRead;

			// read returns -1 at end of stream, which ends the loop; each pass writes only the
			// bytesRead bytes actually filled.
			while((bytesRead = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, bytesRead);
			}

			outputStream.flush();
		} finally {
			if (outputStream != null)
				outputStream.close();
			inputStream.close();
		}
	}

	public void createDataBase() throws IOException {

		boolean dbExists = databaseExists();

		if (!dbExists){

			// Opening and closing through SQLiteOpenHelper creates the databases directory and an
			// empty file there, which gives FileOutputStream a target before the asset overwrites
			// it.
			this.getReadableDatabase();
			this.close();
			try {

				copyDataBase();
				Log.e(logTag, "createDatabase database created");

			} catch (IOException i) {
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	public boolean openDataBase(){
		database = SQLiteDatabase.openDatabase(databasePath + databaseName, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);

		return database != null;
	}

	@Override
	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
