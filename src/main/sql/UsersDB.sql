-- UsersDB.db: user data (copied once from assets/databases by DBHelper.openDataBase, never re-copied).
-- Build: sqlite3 UsersDB.db < UsersDB.sql. Ships with no user rows. Readers use column INDEXES.
PRAGMA user_version = 0;
BEGIN TRANSACTION;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- ZekrFavourit: id (0), ZekarID (1), Language (2), CatID (3)
CREATE TABLE Favourite (id INTEGER PRIMARY KEY AUTOINCREMENT, ZekarID INTEGER NOT NULL, Language TEXT,
  CatID INTEGER NOT NULL DEFAULT 2);

-- SearchHistory: id (0), lang (1), searchText (2; stored normalized)
CREATE TABLE SearchHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, lang TEXT, searchText TEXT);

-- AlarmNew (Utility.TBAlarms)
CREATE TABLE category_alarm (id INTEGER PRIMARY KEY AUTOINCREMENT, ZekarID INTEGER NOT NULL, Hour INTEGER NOT NULL,
  Minute INTEGER NOT NULL, AlarmType INTEGER NOT NULL DEFAULT 1, ZekrPos INTEGER NOT NULL DEFAULT 0);

-- Azkary (user azkar): the same 12 first columns as HSN_<code>; ids start after 100000 so they never
-- collide with HSN ZekarIDs in Favourite / category_alarm.
CREATE TABLE Azkary (ZekarID INTEGER PRIMARY KEY AUTOINCREMENT, ZekarText TEXT NOT NULL, ZekarType INTEGER NOT NULL DEFAULT 0,
  RepeatNumber INTEGER NOT NULL DEFAULT 1, ZekarInfo TEXT NOT NULL DEFAULT '', SoundURL TEXT NOT NULL DEFAULT '',
  Tabweb TEXT NOT NULL DEFAULT '', GroupID INTEGER NOT NULL DEFAULT 0, SearchText TEXT NOT NULL DEFAULT '',
  ZekarSharh TEXT NOT NULL DEFAULT '', ZekarHadeth TEXT NOT NULL DEFAULT '', ZekarBenefit TEXT NOT NULL DEFAULT '');
INSERT INTO sqlite_sequence (name, seq) VALUES ('Azkary', 100000);
COMMIT;
