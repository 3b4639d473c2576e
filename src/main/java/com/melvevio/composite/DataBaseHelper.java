package com.melvevio.composite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton helper over a prebuilt "melvevio.sqlite" asset, which is copied into the app database
 * path on first use. Most query methods open `database` read-only and close the helper before
 * returning.
 */
public class DataBaseHelper extends SQLiteOpenHelper{

	protected static final String TAG = "DataBaseHelper";

	//The Android's default system path of your application database.
	private static String DATABASE_PATH = "";

	private static String DATABASE_NAME = "melvevio.sqlite";

	private SQLiteDatabase database;

	private final Context context;

    private static DataBaseHelper mInstance = null;


    /**
     * Not synchronized. The first call copies the asset if needed, test-opens the file and then
     * closes it. An IOException becomes an Error, and an SQLException is rethrown after the close.
     */
    public static DataBaseHelper getInstance(Context ctx) {
		/**
		 * use the application context, this will ensure that you dont
		 * accidentally leak an Activitys context
		 */
    	if (mInstance == null) {
	      mInstance = new DataBaseHelper(ctx.getApplicationContext());
	      try {
		      mInstance.createDataBase();
		  } catch (IOException ioe) {
		      throw new Error("Unable to create database");
		  }
	
		  try {
		      mInstance.openDataBase();
		}catch(SQLException sqle){
		      throw sqle;
		}
		finally {
			// The test handle is always closed, so `database` starts closed and each query method
			// opens it again.
			mInstance.close();
		}
	  }
	  return mInstance;
    }

    /**
     * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
	private DataBaseHelper(Context context){
		// Version 2: a file still at version 1 runs onUpgrade on the next getReadableDatabase or
		// getWritableDatabase.
		super(context, DATABASE_NAME, null, 2);
        this.context = context;
        // DATABASE_PATH is static and only set here, so check() and copyDataBase() depend on an
        // instance having been built.
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
	}
	
    /**
     * Creates a empty database on the system and rewrites it with the database from the assets,
     * only when the database file doesn't exist yet.
     * */
	public void createDataBase() throws IOException{

    	// The test is whether the file exists; an empty or partly written file counts as present
    	// and is never copied again.
    	boolean dbExist = check();

    	if(!dbExist){
    		//By calling this method and empty database will be created into the default system path
        	//of your application so we are gonna be able to overwrite that database with our database.
        	this.getReadableDatabase();

        	// The helper's handle is released before the file under it is overwritten.
        	this.close();

            // A failed copy is not reported. The copy replaces the file created above, including
            // its stored user version, so the asset's version decides whether onUpgrade runs.
            try {
    			copyDataBase();
    		} catch (IOException e) {
    		}
    	}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean check(){
		File dPath = new File(DATABASE_PATH);
		return dPath.exists();
	}
	
	/**
	 * The flag is ignored. This returns true only if the file opens read-only.
	 */
	protected boolean check(boolean type) {
	    SQLiteDatabase checkDB = null;
	    try {
	        checkDB = SQLiteDatabase.openDatabase(DATABASE_PATH, null,
	                SQLiteDatabase.OPEN_READONLY);
	    } catch (Exception e) {
	        // database does't exist yet.
	    } finally {
	        if (checkDB != null) {
	            checkDB.close();
	        }
	    }
	    return checkDB != null ? true : false;
	}

    /**
     * Return the actual database.
     * @return SQLiteDatabase
     */
	public SQLiteDatabase getDataBase(){
		return this.database;
	}

    /**
     * Updates registers in the database.
     * @param table - Table name
     * @param valores - values to be saved.
     * @param sql_extra - where condition.
     * @param args - arguments of the where condition.
     * @return number of affected rows
     */
    public int update(String table, ContentValues valores, String sql_extra, String[] args){
    	// Writes go through the helper's writable handle, not the read-only `database` field.
    	SQLiteDatabase db = getWritableDatabase();
    	return db.update(table, valores, sql_extra, args);
    }

    public long insert (String table, String nullColumnHack, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        return db.insert(table, nullColumnHack, values);
    }

	/**
	 * Inserta en la base de datos el valor.
	 * El valor debe estár entre comillas simples desde esta función si es string.
	 *      Ejemplo.
	 *      'string'
	 *      5
	 *      'string'
	 * @param tabla - nombre de la table
	 * @param columnas - listado separados por coma de las columnas
	 * @param valores - listado separados por coma de los valores
	 * @return
	 */
    public boolean insert(String tabla, String columnas, String valores) {

        SQLiteDatabase db = getWritableDatabase(); //NOTE no need for a null final check on db, if it is null it dies properly and I don't need to handle it.

        // Values are spliced in as literal SQL, so strings need quotes as the doc says. OR REPLACE
        // replaces a row that conflicts on a unique key instead of failing.
        String sql =
                " INSERT OR REPLACE INTO " +
                        tabla + " " +
                        (columnas == null || columnas.equals("")?  "" : " ("+ columnas +") ") +  // set the values
                        " VALUES (" + valores + ") ";

        // This read-only handle and the writable db are both closed in the finally block, whether
        // or not the insert succeeds.
        openDataBase(); //open the database because it is closed by default.

        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            return false;
        }
        finally {
            db.close();
            close();
        }

        return true;
    }

	public boolean createColumn(String tabla, String columna){
		// The column is always TEXT. Returns false on SQLException, for example when the column
		// already exists.
		String insertQuery = "ALTER TABLE "+tabla+" ADD COLUMN '"+columna+"' TEXT";
		try{
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL(insertQuery);
			return true;
		}catch(SQLException sqlEx){
			return false;
		}
	}
	
	public boolean columnExistsInTable(String table, String column) {
	    // Uses `database` as it is, so the caller must have opened it. The match is a substring of
	    // the CREATE statement: column "id" also matches a table having "_id".
	    Cursor c = database.rawQuery("SELECT * FROM sqlite_master WHERE name = '" +
	            table + "' AND sql LIKE '%" + column + "%'", null);
	    if (c != null) {
	        if (c.moveToFirst()) {
	            c.close();
	            return true;
	        }
	    }
	    c.close();
	    return false;
	}
	
	public boolean isTableExists(String table, boolean openDb) {

	    // With openDb set, ensures `database` is an open read-only handle and swaps out a writable
	    // one; otherwise `database` must already be open.
	    if(openDb) {
	        if(database == null || !database.isOpen()) {
	        	database = getReadableDatabase();
	        }

	        if(!database.isReadOnly()) {
	        	database.close();
	        	database = getReadableDatabase();
	        }
	    }

	    String query = "SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = '"+table+"'";
	    Cursor cursor = database.rawQuery(query, null);

	    if( cursor!=null ) {
	        if(cursor.getCount()>0) {
	            cursor.close();
	            return true;
	        }
	        cursor.close();
	    }
	    return false;
	}

    /**
     * Returns MAX(_id)+1 over ids below 10000 only, from "viajes" for "V" or "v" and "dviajes"
     * otherwise. For example, max 42 gives 43. On an empty table MAX yields one NULL row, getInt
     * gives 0, and the result is 1.
     */
    public int getLastIDForLocalTrips(String tipo){
        int last_id=0;
        openDataBase();
        String tableName = tipo.equals("V") || tipo.equals("v")? "viajes" : "dviajes";
        String sql = "SELECT MAX(_id) AS 'last_id' FROM "+tableName+" WHERE _id < 10000";

        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        if(c.getCount()==0){
            close();
            c.close();
            last_id = 1;
        }

        int count_row = c.getCount();
        if(count_row==1){
            last_id = c.getInt(0);
        }
        ++last_id;
        close();
        c.close();
        return last_id;
    }
    
    /**
     * Returns MAX(pk)+1, or 1 for an empty table. pk defaults to "_id" when null or empty. Uses
     * `database` without opening or closing it.
     */
    public int getLastID (String tabla, String pk) {
		int last_id = 0;
		pk = TextUtils.isEmpty(pk) ? "_id" : pk;
		
		String sql = "SELECT MAX("+pk+") AS 'last_id' FROM "+tabla;
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();

		if(cursor.getCount()==0){
			++last_id;
		}else{
			int count_row = cursor.getCount();
			if(count_row==1){
				last_id = cursor.getInt(0);
				++last_id;
			}
		}
		cursor.close();
		return last_id;
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException{

    	//Open your local db as the input stream
    	InputStream myInput = context.getAssets().open(DATABASE_NAME);

    	// Path to the just created empty db
    	String outFileName = DATABASE_PATH;

    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);

    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at end of stream, which ends the loop.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}

    	//Close the streams
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();

    }

	/**
	 * Every query path calls this first; the handle is read-only, so writes use
	 * getWritableDatabase.
	 */
	public boolean openDataBase() throws SQLException{
    	//Open the database
        String myPath = DATABASE_PATH;
        database = SQLiteDatabase.openDatabase(
            myPath, null, SQLiteDatabase.OPEN_READONLY);

        return database != null;
    }

    @Override
	public synchronized void close() {
	    if(database != null)
		    database.close();
	    super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Each statement has its own try, so one failure, such as a column already in the asset,
        // does not stop the rest. DEFAULT 1 marks existing rows active.
        if(oldVersion < 2) {
            try {
                db.execSQL("ALTER TABLE `unidad` ADD COLUMN `activo` INTEGER NOT NULL DEFAULT 1");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE `pasillos` ADD COLUMN `activo` INTEGER NOT NULL DEFAULT 1");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE `ingrediente` ADD COLUMN `activo` INTEGER NOT NULL DEFAULT 1");
            } catch (SQLException e) {
                e.printStackTrace();
            }


            try {
                db.execSQL("" +
                        "CREATE TABLE 'favoritos' (`_id`\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        "`clave`\tINTEGER," +
                        "`json`\tTEXT," +
                        "`nombre`\tTEXT," +
                        "`chef`\tINTEGER," +
                        "`timestamp`\tINTEGER," +
                        "`activo`\tINTEGER NOT NULL DEFAULT 1)");
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns null when no row matches. With several rows, later rows overwrite the same keys, so
     * the map holds the last row. For example, id 5 with columnId null gives "_id = 5"; id 0 drops
     * that condition.
     */
    public HashMap<String,String> getRegister( String tabla, int id, String sql_extra, String columnId, boolean available) {
		HashMap<String, String> registro = new HashMap<>();
    	columnId = columnId==null? "_id" : columnId;
		openDataBase();
		
		sql_extra = sql_extra != null ? " " + sql_extra : "";
		String condicion = id != 0 ? " "+columnId+" = " + id + " ": "";
		// "available" appends "AND activo = 1", which needs a condition before it.
		String sql = "SELECT * FROM "+ tabla+ " WHERE "+ condicion+" " + sql_extra + (available ? " AND activo = 1" : "");

		Cursor c = database.rawQuery(sql,null);
		c.moveToFirst();
		if(c.getCount()==0){
			close();
            c.close();
			return null;
		}

		while(!c.isAfterLast()){
			String []indices = c.getColumnNames();
			for(int i = 0; i < indices.length; i++){
				String key = c.getColumnName(i);
				String valor = c.getString(i);
				registro.put(key, valor);
			}
			c.moveToNext();
		}
        close();
        c.close();
		return registro;
    }
    public int delete( String tabla, String where) {
        openDataBase();
        // where is passed without args; a null where deletes every row.
        int affectedRows = getWritableDatabase().delete(tabla, where, null);
        close();
        return affectedRows;
    }
    
    /**
     * Always counts only rows with activo = 1. For example, "clave=3" gives "WHERE clave=3 AND
     * activo = 1".
     */
    public int getCount(String tabla, String sql_extra) {

        openDataBase();

		String query = "SELECT COUNT(*) FROM " + tabla;

        if(!TextUtils.isEmpty(sql_extra)) {
            query += " WHERE " + sql_extra + " AND ";
        } else {
            query += " WHERE ";
        }

        query += " activo = 1";

        Cursor cursor = database.rawQuery(query, null);

        int count = 0;

        if(cursor != null) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }

        cursor.close();
        close();

        return count;
	}

	/**
	 * The "_id" key of every row is renamed "idreal". Columns with equal names collapse into one
	 * key. No rows gives an empty list.
	 */
	public ArrayList<HashMap<String, String>> requestDictionaryForQuery(String query) throws SQLiteException {
		openDataBase();

		ArrayList<HashMap<String, String>> registros = new ArrayList<HashMap<String, String>>();
		String nombre_indices[] = null;

        Cursor c = database.rawQuery(query, null);

        c.moveToFirst();

        while(!c.isAfterLast()) {
            if(nombre_indices == null)
                nombre_indices = c.getColumnNames();


            HashMap<String, String> registro = new HashMap<>();

            for(int i = 0; i < nombre_indices.length; i++) {
                String key = c.getColumnName(i);
                String valor = c.getString(i);

                if(key.equals("_id"))
                    key = "idreal";

                registro.put(key, valor);
            }

            registros.add(registro);

            c.moveToNext();
        }
        c.close();
        close();
        return registros;
    }

	/**
	 * Function to return the register of a table as a Dictionary (KEY VALUE)
	 * 
	 * @param table  - Table Name
	 * @param params -(optional)
	 * 			campos: 	(optional) comma separated fields to select
	 * 			sql_extra: 	(optional) condition to be added to the SQL Statement
	 * @return
	 */
	public ArrayList< HashMap<String, String> > requestDictionary (String table, HashMap<String, String> params) {

		// --- Items con relación a otra tabla ---
		HashMap<String, String> item_it = new HashMap<String, String>();
		HashMap<String, String> item_table_it = new HashMap<>();
		HashMap<String, String> item_campo_it = new HashMap<>();
		// -----------------

		ArrayList<HashMap<String, String>> registros = new ArrayList<>();
		
		if(params == null)
			params = new HashMap<>();

        String sql;

        if(params.containsKey("campos")) {
            // Always filters activo = 1 and aliases table._id as idreal. With "campos", only
            // idreal plus those columns are selected.
            sql = "SELECT " + table + "._id AS 'idreal' " + (params.get("campos").equals("") ? "" : ", " + params.get("campos")) + " FROM " + table + " WHERE activo = 1 ";
        }
		else {
			if(params != null && params.containsKey("campos"))
				sql = "";
			else
				sql = "SELECT *, " + table + "._id AS 'idreal' FROM " + table + " WHERE activo = 1";
		}

        if(params.containsKey("sql_extra")) {
            sql += " AND " + params.get("sql_extra");
        }

        if(params.containsKey("order_by")) {

            // "order" is used only together with "order_by".
            sql = String.format("%s ORDER BY %s ", sql, params.get("order_by"));

            /* Ya con el orden puede agregar la manera en que lo pide */
            if(params.containsKey("order") && params.get("order_by") != null)
                sql = String.format("%s %s", sql, params.get("order"));

        }

        /* Parámetros para el limit */
        if( params.containsKey("numero_pagina") && params.get("numero_pagina") != null && !params.get("numero_pagina").equals("0") ) {

            // Pages start at 1, and "0" or an absent page means no LIMIT. Offset is
            // (page-1)*items: page 3 with 20 per page gives LIMIT 40,20. Non-numeric values throw
            // NumberFormatException.
            int items_x_pag = 20, offset, limite;

            /* Items x página tiene un default de 20*/
            if( ( params.containsKey("items_por_pagina") || params.get("items_por_pagina") != null ) && !params.get("items_por_pagina").equals("") && !params.get("items_por_pagina").equals("0") )
                items_x_pag = Integer.parseInt(params.get("items_por_pagina"));

            /*

            Pagina 1 -> 0,			Items x pag = 2
            Pagina 2 -> 2,			Items x pag = 2
            Pagina 3 -> 4,			Items x pag = 2

            Pagina 1 -> 0,			Items x pag = 3
            Pagina 2 -> 3, exlc 6	Items x pag = 3
            Pagina 3 -> 6,			Items x pag = 3
             */
            /* cuando hay offset se le resta uno */
            offset = (Integer.parseInt(params.get("numero_pagina")) - 1) * items_x_pag;
            limite = items_x_pag;

            sql = String.format("%s LIMIT %d,%d", sql, offset, limite);

        }

        HashMap<String, String> items_it = new HashMap<>();

        HashMap<String, String> registro = new HashMap<>();

        openDataBase();
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();

        while(!c.isAfterLast()) {

            String[] nombre_indices = c.getColumnNames();

            registro = new HashMap<>();
            for(int i = 0; i < nombre_indices.length; i++) {
                String key = c.getColumnName(i);
                String valor = c.getString(i);

                /* El _id se guarda como idreal */
                if(key.equals("_id"))
                    key = "idreal";

                if(params.containsKey("es_IT")) {
                    if(params.get("es_IT").equals("1") && key.equals("idreal")) {
                        registro.put(key, valor);
                    }
                }

                registro.put(key, valor);

                // Keys are matched with commas around them, so ",chef," matches only the column
                // "chef", not "chef_id".
                if(params.containsKey("ITs")) {
                    String item = String.format(",%s,", key);
                    if(params.get("ITs").indexOf(item) == -1)
                        continue;

                    items_it.clear();
                    items_it.put("campos", item_campo_it.get(key));
                    items_it.put("sql_extra", "_id=" + valor);
                    items_it.put("ITs", item_it.get(key));
                    items_it.put("es_IT", "1");

                    ArrayList<HashMap<String, String>> item_registros = requestDictionary(item_table_it.get(key), items_it);

                    if(item_registros.size() > 0) {
                        for(String indice: item_campo_it.get(key).split(",")) {
                            registro.put(indice, item_registros.get(0).get(indice));
                        }
                    }
                }
            }
            registros.add(registro);

            c.moveToNext();
        }
        c.close();
		close();
        return registros;
    }


    /**
     * Same query rules as requestDictionary, plus "joins" between FROM and WHERE. All values are
     * stored as strings.
     */
    public JSONArray requestJSONArrayDictionary (String table, HashMap<String, String> params) {

        // --- Items con relación a otra tabla ---
        HashMap<String, String> item_it = new HashMap<>();
        HashMap<String, String> item_table_it = new HashMap<>();
        HashMap<String, String> item_campo_it = new HashMap<>();
        // -----------------

        JSONArray registros = new JSONArray();

        if(params == null) {
            params = new HashMap<>();
        }

        String joins = params.containsKey("joins") ? params.get("joins") : "";

        String sql;
        if(params.containsKey("campos")) {
            sql = "SELECT " + table + "._id AS 'idreal' " + (TextUtils.isEmpty(params.get("campos")) ? "" : ", " + params.get("campos")) + " FROM " + table + " " + joins + " WHERE activo = 1 ";
        }
        else {
            if(params != null && params.containsKey("campos")) {
                sql = "";
            } else {
                sql = "SELECT *, " + table + "._id AS 'idreal' FROM " + table + " " + joins + " WHERE activo = 1";
            }
        }

        if(params.containsKey("sql_extra")) {
            sql += " AND " + params.get("sql_extra");
        }

        // "extra" goes in raw after the AND condition and before ORDER BY.
        if(params.containsKey("extra")) {
            sql += " " + params.get("extra");
        }

        if(params.containsKey("order_by")) {

            sql = String.format("%s ORDER BY %s ", sql, params.get("order_by"));

            /* Ya con el orden puede agregar la manera en que lo pide */
            if(params.containsKey("order") && params.get("order_by") != null)
                sql = String.format("%s %s", sql, params.get("order"));

        }

        /* Parámetros para el limit */
        if( params.containsKey("numero_pagina") && params.get("numero_pagina") != null && !params.get("numero_pagina").equals("0") ) {

            int items_x_pag = 20, offset, limite;

            /* Items x página tiene un default de 20*/
            if( ( params.containsKey("items_por_pagina") || params.get("items_por_pagina") != null ) && !params.get("items_por_pagina").equals("") && !params.get("items_por_pagina").equals("0") )
                items_x_pag = Integer.parseInt(params.get("items_por_pagina"));

            /*

            Pagina 1 -> 0,			Items x pag = 2
            Pagina 2 -> 2,			Items x pag = 2
            Pagina 3 -> 4,			Items x pag = 2

            Pagina 1 -> 0,			Items x pag = 3
            Pagina 2 -> 3, exlc 6	Items x pag = 3
            Pagina 3 -> 6,			Items x pag = 3
             */
            /* cuando hay offset se le resta uno */
            offset = (Integer.parseInt(params.get("numero_pagina")) - 1) * items_x_pag;
            limite = items_x_pag;

            // Same paging as requestDictionary: page 2 with 20 per page gives LIMIT 20,20.
            sql = String.format("%s LIMIT %d,%d", sql, offset, limite);

        }

        HashMap<String, String> items_it = new HashMap<>();

        JSONObject registro;

        openDataBase();
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();

        while(!c.isAfterLast()) {

            String[] nombre_indices = c.getColumnNames();

            registro = new JSONObject();
            for(int i = 0; i < nombre_indices.length; i++) {
                String key = c.getColumnName(i);
                String valor = c.getString(i);

                /* El _id se guarda como idreal */
                if(key.equals("_id"))
                    key = "idreal";

                if(params.containsKey("es_IT")) {
                    if(params.get("es_IT").equals("1") && key.equals("idreal")) {
                        try {
                            registro.put(key, valor);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    registro.put(key, valor);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(params.containsKey("ITs")) {
                    String item = String.format(",%s,", key);
                    if(params.get("ITs").indexOf(item) == -1)
                        continue;

                    items_it.clear();
                    items_it.put("campos", item_campo_it.get(key));
                    items_it.put("sql_extra", "_id=" + valor);
                    items_it.put("ITs", item_it.get(key));
                    items_it.put("es_IT", "1");

                    ArrayList<HashMap<String, String>> item_registros = requestDictionary(item_table_it.get(key), items_it);

                    if(item_registros.size() > 0) {
                        for(String indice: item_campo_it.get(key).split(",")) {
                            try {
                                registro.put(indice, item_registros.get(0).get(indice));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            registros.put(registro);

            c.moveToNext();
        }
        c.close();
        close();
        return registros;
    }

}
