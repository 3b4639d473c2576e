#!/usr/bin/env python3
"""Builds src/main/assets/melvevio.sqlite, the database that composite/DataBaseHelper copies on
first run.

The file is written at user_version 2 (the helper's version), so onUpgrade does not run on a
fresh copy and every table the code reads is already in its version-2 form: each table has the
`activo` column that DataBaseHelper's queries filter on, and `favoritos` exists.

Tables and their readers:
  unidad          units of the converter (view/Converter.java), see UNITS below
  uequivalencias  factor between the base units of two systems (Converter.java)
  cronometros     timers (view/Chronometer(s).java, MultiCountDownTimerService, ChronometerUtils)
  favoritos       offline favourites (MelvevioUtils.saveFavorite/favoriteExists, ClasificationFragment)
  mrecetas        favourites of the old version, migrated by MainActivity.synchronizeOldFavoritesIfNeeded
  ingrediente     shopping-list ingredients (MelvevioUtils.addIngredient/setStatusIngredient)
  lista           saved-list status (MelvevioUtils.getStatusIngredient/deleteIngredientFromList)
  pasillos        supermarket aisles, filled from the server (MelvevioUtils.getCorridorsIfNeeded)
  med, eq         measures and their equivalences, filled from the server (MelvevioUtils.addMed/addEquiv)

Usage: python3 tools/make_sqlite.py   (from the repository root)
"""
import os
import sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'melvevio.sqlite')

SCHEMA = """
CREATE TABLE unidad (
    _id       INTEGER PRIMARY KEY,
    nombre    TEXT NOT NULL,
    conversion REAL NOT NULL,
    isistema  INTEGER NOT NULL,
    itipo     INTEGER NOT NULL,
    tipo      TEXT NOT NULL DEFAULT '0',
    activo    INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE uequivalencias (
    _id          INTEGER PRIMARY KEY,
    iunidad1     INTEGER NOT NULL,
    iunidad2     INTEGER NOT NULL,
    equivalencia REAL NOT NULL,
    activo       INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE cronometros (
    _id          INTEGER PRIMARY KEY AUTOINCREMENT,
    nombre       TEXT NOT NULL,
    tiempo       INTEGER NOT NULL DEFAULT 0,
    tiempoactual INTEGER NOT NULL DEFAULT 0,
    arranque     INTEGER NOT NULL DEFAULT 0,
    status       TEXT NOT NULL DEFAULT 'no',
    activo       INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE favoritos (
    _id       INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
    clave     INTEGER,
    json      TEXT,
    nombre    TEXT,
    chef      INTEGER,
    timestamp INTEGER,
    activo    INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE mrecetas (
    _id    INTEGER PRIMARY KEY,
    nombre TEXT,
    activo INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE ingrediente (
    _id          INTEGER PRIMARY KEY AUTOINCREMENT,
    ingrediente  TEXT,
    receta       TEXT,
    cantidad     TEXT,
    clave        INTEGER,
    nombre       TEXT,
    num          TEXT,
    orden        TEXT,
    ipasillo     INTEGER,
    status       INTEGER NOT NULL DEFAULT 0,
    nombrereceta TEXT,
    activo       INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE lista (
    _id         INTEGER PRIMARY KEY AUTOINCREMENT,
    statuslista TEXT NOT NULL DEFAULT '0',
    activo      INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE pasillos (
    _id           INTEGER PRIMARY KEY,
    orden         TEXT,
    nombrepasillo TEXT,
    activo        INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE med (
    _id       INTEGER PRIMARY KEY,
    abrevmed  TEXT,
    nombremed TEXT,
    activo    INTEGER NOT NULL DEFAULT 1
);
CREATE TABLE eq (
    _id            INTEGER PRIMARY KEY,
    cantidadeq     TEXT,
    imedidaeq      INTEGER,
    imedidaigualeq INTEGER,
    activo         INTEGER NOT NULL DEFAULT 1
);
"""

# Converter.convert(): a value v in unit A becomes v * conversion(B) / conversion(A) when both
# share the base unit (tipo '1') of one system (isistema) and kind (itipo), so `conversion` is
# how many of the unit make one base unit. Across systems the factor
# uequivalencias(baseA -> baseB).equivalencia (base B units per base A unit) is applied too.
# Temperatures are handled apart by id: 21 = Fahrenheit, 22 = Celsius (Converter constants).
MASS, VOLUME, TEMPERATURE = 1, 2, 3
METRIC, US = 1, 2
UNITS = [
    # _id, nombre, conversion, isistema, itipo, tipo
    (1, 'Kilogramo (kg)', 1, METRIC, MASS, '1'),
    (2, 'Gramo (g)', 1000, METRIC, MASS, '0'),
    (3, 'Miligramo (mg)', 1000000, METRIC, MASS, '0'),
    (4, 'Libra (lb)', 1, US, MASS, '1'),
    (5, 'Onza (oz)', 16, US, MASS, '0'),
    (6, 'Litro (l)', 1, METRIC, VOLUME, '1'),
    (7, 'Mililitro (ml)', 1000, METRIC, VOLUME, '0'),
    (8, 'Taza (cup)', 1, US, VOLUME, '1'),
    (9, 'Cucharada (tbsp)', 16, US, VOLUME, '0'),
    (10, 'Cucharadita (tsp)', 48, US, VOLUME, '0'),
    (11, 'Onza líquida (fl oz)', 8, US, VOLUME, '0'),
    (12, 'Pinta (pt)', 0.5, US, VOLUME, '0'),
    (13, 'Cuarto de galón (qt)', 0.25, US, VOLUME, '0'),
    (14, 'Galón (gal)', 0.0625, US, VOLUME, '0'),
    (21, 'Grados Fahrenheit (°F)', 1, US, TEMPERATURE, '1'),
    (22, 'Grados Celsius (°C)', 1, METRIC, TEMPERATURE, '1'),
]
EQUIVALENCES = [
    # _id, iunidad1 (base), iunidad2 (base), units of iunidad2 in one iunidad1
    (1, 1, 4, 2.20462262185),    # 1 kg = 2.20462 lb
    (2, 4, 1, 0.45359237),       # 1 lb = 0.45359237 kg
    (3, 6, 8, 4.22675283773),    # 1 l = 4.22675 US cups
    (4, 8, 6, 0.2365882365),     # 1 US cup = 0.2365882365 l
]


def main():
    out = os.path.normpath(OUT)
    if os.path.exists(out):
        os.remove(out)
    db = sqlite3.connect(out)
    db.executescript(SCHEMA)
    db.executemany('INSERT INTO unidad (_id, nombre, conversion, isistema, itipo, tipo) VALUES (?, ?, ?, ?, ?, ?)', UNITS)
    db.executemany('INSERT INTO uequivalencias (_id, iunidad1, iunidad2, equivalencia) VALUES (?, ?, ?, ?)', EQUIVALENCES)
    db.execute('CREATE TABLE android_metadata (locale TEXT)')
    db.execute("INSERT INTO android_metadata VALUES ('es')")
    db.execute('PRAGMA user_version = 2')
    db.commit()
    db.execute('VACUUM')
    db.close()
    print(out)


if __name__ == '__main__':
    main()
