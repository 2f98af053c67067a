-- AzkarDB.db: content database (copied from assets/databases by DBHelper.openDataBase).
-- Build: sqlite3 AzkarDB.db < AzkarDB.sql. Readers use column INDEXES: keep the column order.
-- SearchText (ar) = displayed <1> text without tags, filtered and normalized like
-- Utility.filterText + Utility.NormalizeSearchText (the steps applied to the search query).
PRAGMA user_version = 0;
BEGIN TRANSACTION;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE Languages (LanguageID INTEGER PRIMARY KEY, LanguageName TEXT NOT NULL, LanguageCode TEXT NOT NULL,
  Direction INTEGER NOT NULL DEFAULT 0, OriginalName TEXT NOT NULL);
INSERT INTO Languages VALUES (1, 'Arabic', 'ar', 1, 'العربية');
INSERT INTO Languages VALUES (2, 'English', 'en', 0, 'English');

-- ===== ar =====
CREATE TABLE HSN_ar (ZekarID INTEGER PRIMARY KEY, ZekarText TEXT NOT NULL, ZekarType INTEGER NOT NULL DEFAULT 0,
  RepeatNumber INTEGER NOT NULL DEFAULT 1, ZekarInfo TEXT NOT NULL DEFAULT '', SoundURL TEXT NOT NULL DEFAULT '',
  Tabweb TEXT NOT NULL DEFAULT '', GroupID INTEGER NOT NULL DEFAULT 0, SearchText TEXT NOT NULL DEFAULT '',
  ZekarSharh TEXT NOT NULL DEFAULT '', ZekarHadeth TEXT NOT NULL DEFAULT '', ZekarBenefit TEXT NOT NULL DEFAULT '',
  ArabicZekr TEXT NOT NULL DEFAULT '');
CREATE TABLE HSN_Categories_ar (CategoryID INTEGER PRIMARY KEY, Category TEXT NOT NULL, sort INTEGER NOT NULL,
  SearchText TEXT NOT NULL DEFAULT '', GroupID INTEGER NOT NULL DEFAULT 0);
CREATE TABLE HSN_CategoriesHSN_ar (CategoryID INTEGER NOT NULL, ZekarID INTEGER NOT NULL, sort INTEGER NOT NULL);

INSERT INTO HSN_Categories_ar VALUES (1, 'أذكار الصباح والمساء', 1, 'اذكار الصباح والمساء', 0);
INSERT INTO HSN_Categories_ar VALUES (2, 'أذكار النوم', 2, 'اذكار النوم', 0);
INSERT INTO HSN_Categories_ar VALUES (3, 'الأذكار بعد السلام من الصلاة', 3, 'الاذكار بعد السلام من الصلاه', 0);
INSERT INTO HSN_CategoriesHSN_ar VALUES (1, 1, 1);
INSERT INTO HSN_CategoriesHSN_ar VALUES (1, 2, 2);
INSERT INTO HSN_CategoriesHSN_ar VALUES (2, 3, 1);
INSERT INTO HSN_CategoriesHSN_ar VALUES (2, 4, 2);
INSERT INTO HSN_CategoriesHSN_ar VALUES (3, 5, 1);
INSERT INTO HSN_CategoriesHSN_ar VALUES (3, 6, 2);

INSERT INTO HSN_ar VALUES (1,
  '<p><1>أَصْبَحْنَا وَأَصْبَحَ <G1>الْمُلْكُ</G> لِلَّهِ، وَالْحَمْدُ لِلَّهِ، لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ، وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ</1></p><F1>',
  0, 1, '', '', 'أذكار الصباح والمساء', 0,
  'اصبحنا واصبح الملك لله والحمد لله لا اله الا الله وحده لا شريك له له الملك وله الحمد وهو علي كل شيء قدير',
  'أصبحنا: دخلنا في وقت الصباح. /55الملك: السلطان والتصرف التام، وهو لله وحده/55 قدير: تام القدرة لا يعجزه شيء.',
  'عن عبد الله بن مسعود رضي الله عنه قال: كان النبي صلى الله عليه وسلم إذا أمسى قال: أمسينا وأمسى الملك لله، والحمد لله، لا إله إلا الله وحده لا شريك له. وإذا أصبح قال ذلك أيضا: أصبحنا وأصبح الملك لله. رواه مسلم.',
  'استفتاح اليوم بذكر الله، والاعتراف بأن الملك كله لله وحده.',
  '<1>أَصْبَحْنَا وَأَصْبَحَ <G1>الْمُلْكُ</G> لِلَّهِ، وَالْحَمْدُ لِلَّهِ، لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ، وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ</1>');

INSERT INTO HSN_ar VALUES (2,
  '<p><1><7>قُلْ هُوَ اللَّهُ أَحَدٌ ١ اللَّهُ الصَّمَدُ ٢ لَمْ يَلِدْ وَلَمْ يُولَدْ ٣ وَلَمْ يَكُنْ لَهُ كُفُوًا أَحَدٌ ٤</7></1></p>',
  0, 3, '', '002.mp3', 'أذكار الصباح والمساء', 0,
  'قل هو الله احد ١ الله الصمد ٢ لم يلد ولم يولد ٣ ولم يكن له كفوا احد ٤',
  'الصمد: السيد الذي يقصد في الحوائج كلها. /55كفوا: مثيلا ونظيرا/55',
  'عن عبد الله بن خبيب رضي الله عنه أن النبي صلى الله عليه وسلم قال له: قل هو الله أحد والمعوذتين حين تمسي وحين تصبح ثلاث مرات تكفيك من كل شيء. رواه أبو داود والترمذي.',
  'قراءة سورة الإخلاص مع المعوذتين ثلاث مرات صباحا ومساء سبب للحفظ والكفاية بإذن الله.',
  '<1><7>قُلْ هُوَ اللَّهُ أَحَدٌ ١ اللَّهُ الصَّمَدُ ٢ لَمْ يَلِدْ وَلَمْ يُولَدْ ٣ وَلَمْ يَكُنْ لَهُ كُفُوًا أَحَدٌ ٤</7></1>');

INSERT INTO HSN_ar VALUES (3,
  '<p><1>بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا</1></p>',
  0, 3, '', '003.mp3', 'أذكار النوم', 0,
  'باسمك اللهم اموت واحيا',
  'باسمك: أي بذكر اسمك. /55أموت وأحيا: النوم موتة صغرى واليقظة حياة بعدها/55',
  'عن حذيفة رضي الله عنه قال: كان النبي صلى الله عليه وسلم إذا أخذ مضجعه من الليل قال: باسمك اللهم أموت وأحيا. وإذا استيقظ قال: الحمد لله الذي أحيانا بعد ما أماتنا وإليه النشور. رواه البخاري.',
  '',
  '<1>بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا</1>');

INSERT INTO HSN_ar VALUES (4,
  '<p><1>سُبْحَانَ اللَّهِ ٣٣، وَالْحَمْدُ لِلَّهِ ٣٣، وَاللَّهُ أَكْبَرُ ٣٤</1></p>',
  0, 1, '', '004.mp3', 'أذكار النوم', 0,
  'سبحان الله ٣٣ والحمد لله ٣٣ والله اكبر ٣٤',
  'سبحان الله: تنزيه الله عن كل نقص. /55الله أكبر: أكبر من كل شيء/55',
  'عن علي رضي الله عنه أن النبي صلى الله عليه وسلم قال له ولفاطمة: إذا أخذتما مضاجعكما فكبرا أربعا وثلاثين، وسبحا ثلاثا وثلاثين، واحمدا ثلاثا وثلاثين، فهو خير لكما من خادم. متفق عليه.',
  'هذا الذكر عون على أعباء اليوم، وهو خير من خادم.',
  '<1>سُبْحَانَ اللَّهِ ٣٣، وَالْحَمْدُ لِلَّهِ ٣٣، وَاللَّهُ أَكْبَرُ ٣٤</1>');

INSERT INTO HSN_ar VALUES (5,
  '<p><1>أَسْتَغْفِرُ اللَّهَ، أَسْتَغْفِرُ اللَّهَ، أَسْتَغْفِرُ اللَّهَ، اللَّهُمَّ أَنْتَ السَّلَامُ وَمِنْكَ السَّلَامُ، تَبَارَكْتَ يَا ذَا الْجَلَالِ وَالْإِكْرَامِ</1></p>',
  0, 1, '', '', 'الأذكار بعد السلام من الصلاة', 0,
  'استغفر الله استغفر الله استغفر الله اللهم انت السلام ومنك السلام تباركت يا ذا الجلال والاكرام',
  'السلام: من أسماء الله تعالى، السالم من كل عيب. /55تباركت: تعاظمت وكثر خيرك/55',
  'عن ثوبان رضي الله عنه قال: كان رسول الله صلى الله عليه وسلم إذا انصرف من صلاته استغفر ثلاثا وقال: اللهم أنت السلام ومنك السلام، تباركت يا ذا الجلال والإكرام. رواه مسلم.',
  'الاستغفار عقب الصلاة جبر لما يقع فيها من تقصير.',
  '<1>أَسْتَغْفِرُ اللَّهَ، أَسْتَغْفِرُ اللَّهَ، أَسْتَغْفِرُ اللَّهَ، اللَّهُمَّ أَنْتَ السَّلَامُ وَمِنْكَ السَّلَامُ، تَبَارَكْتَ يَا ذَا الْجَلَالِ وَالْإِكْرَامِ</1>');

INSERT INTO HSN_ar VALUES (6,
  '<p><1>لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ، وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ، اللَّهُمَّ لَا مَانِعَ لِمَا أَعْطَيْتَ، وَلَا مُعْطِيَ لِمَا مَنَعْتَ، وَلَا يَنْفَعُ ذَا الْجَدِّ مِنْكَ <G2>الْجَدُّ</G></1></p><F2>',
  0, 1, '', '', 'الأذكار بعد السلام من الصلاة', 0,
  'لا اله الا الله وحده لا شريك له له الملك وله الحمد وهو علي كل شيء قدير اللهم لا مانع لما اعطيت ولا معطي لما منعت ولا ينفع ذا الجد منك الجد',
  'لا مانع لما أعطيت: لا أحد يمنع ما قضيت بعطائه. /55الجد: الحظ والغنى، أي لا ينفع صاحب الغنى غناه عندك وإنما ينفعه العمل الصالح/55',
  'عن المغيرة بن شعبة رضي الله عنه أن النبي صلى الله عليه وسلم كان يقول في دبر كل صلاة مكتوبة: لا إله إلا الله وحده لا شريك له، له الملك وله الحمد، وهو على كل شيء قدير، اللهم لا مانع لما أعطيت، ولا معطي لما منعت، ولا ينفع ذا الجد منك الجد. متفق عليه.',
  'توحيد الله والتسليم لقضائه في العطاء والمنع.',
  '<1>لَا إِلَهَ إِلَّا اللَّهُ وَحْدَهُ لَا شَرِيكَ لَهُ، لَهُ الْمُلْكُ وَلَهُ الْحَمْدُ، وَهُوَ عَلَى كُلِّ شَيْءٍ قَدِيرٌ، اللَّهُمَّ لَا مَانِعَ لِمَا أَعْطَيْتَ، وَلَا مُعْطِيَ لِمَا مَنَعْتَ، وَلَا يَنْفَعُ ذَا الْجَدِّ مِنْكَ <G2>الْجَدُّ</G></1>');

-- ===== en =====
CREATE TABLE HSN_en (ZekarID INTEGER PRIMARY KEY, ZekarText TEXT NOT NULL, ZekarType INTEGER NOT NULL DEFAULT 0,
  RepeatNumber INTEGER NOT NULL DEFAULT 1, ZekarInfo TEXT NOT NULL DEFAULT '', SoundURL TEXT NOT NULL DEFAULT '',
  Tabweb TEXT NOT NULL DEFAULT '', GroupID INTEGER NOT NULL DEFAULT 0, SearchText TEXT NOT NULL DEFAULT '',
  ZekarSharh TEXT NOT NULL DEFAULT '', ZekarHadeth TEXT NOT NULL DEFAULT '', ZekarBenefit TEXT NOT NULL DEFAULT '',
  ArabicZekr TEXT NOT NULL DEFAULT '');
CREATE TABLE HSN_Categories_en (CategoryID INTEGER PRIMARY KEY, Category TEXT NOT NULL, sort INTEGER NOT NULL,
  SearchText TEXT NOT NULL DEFAULT '', GroupID INTEGER NOT NULL DEFAULT 0);
CREATE TABLE HSN_CategoriesHSN_en (CategoryID INTEGER NOT NULL, ZekarID INTEGER NOT NULL, sort INTEGER NOT NULL);

INSERT INTO HSN_Categories_en VALUES (1, 'Morning and evening remembrance', 1, 'Morning and evening remembrance', 0);
INSERT INTO HSN_Categories_en VALUES (2, 'Remembrance before sleeping', 2, 'Remembrance before sleeping', 0);
INSERT INTO HSN_Categories_en VALUES (3, 'Remembrance after the prayer', 3, 'Remembrance after the prayer', 0);
INSERT INTO HSN_CategoriesHSN_en VALUES (1, 1, 1);
INSERT INTO HSN_CategoriesHSN_en VALUES (1, 2, 2);
INSERT INTO HSN_CategoriesHSN_en VALUES (2, 3, 1);
INSERT INTO HSN_CategoriesHSN_en VALUES (2, 4, 2);
INSERT INTO HSN_CategoriesHSN_en VALUES (3, 5, 1);
INSERT INTO HSN_CategoriesHSN_en VALUES (3, 6, 2);

INSERT INTO HSN_en VALUES (1,
  '<p><1>We have entered the morning and the whole <G1>dominion</G> belongs to Allah, and all praise is for Allah. There is no god but Allah alone, without partner; His is the dominion and His is the praise, and He has power over all things</1></p><F1>',
  0, 1, '', '', 'Morning and evening remembrance', 0,
  'We have entered the morning and the whole dominion belongs to Allah, and all praise is for Allah. There is no god but Allah alone, without partner; His is the dominion and His is the praise, and He has power over all things',
  'We have entered the morning: the morning has come upon us. /55Dominion: complete sovereignty and control, which belong to Allah alone/55',
  'Abdullah ibn Masud said that in the evening the Prophet, peace be upon him, would say: We have entered the evening and the dominion belongs to Allah; and in the morning he said the same. Reported by Muslim.',
  'Beginning the day with the remembrance of Allah and acknowledging that all dominion is His.',
  '');

INSERT INTO HSN_en VALUES (2,
  '<p><1><7>Say: He is Allah, the One. Allah, the Self-Sufficient on whom all depend. He did not beget, nor was He begotten. And there is none comparable to Him.</7></1></p>',
  0, 3, '', '002.mp3', 'Morning and evening remembrance', 0,
  'Say: He is Allah, the One. Allah, the Self-Sufficient on whom all depend. He did not beget, nor was He begotten. And there is none comparable to Him.',
  'The Self-Sufficient: the Master to whom all turn in every need. /55Comparable: an equal or a match/55',
  'Abdullah ibn Khubayb reported that the Prophet, peace be upon him, told him: Recite Say: He is Allah, the One and the last two chapters of the Quran in the evening and in the morning three times; they will suffice you against everything. Reported by Abu Dawud and at-Tirmidhi.',
  'Reciting it with the last two chapters three times morning and evening is a means of protection, by the will of Allah.',
  '');

INSERT INTO HSN_en VALUES (3,
  '<p><1>In Your name, O Allah, I die and I live</1></p>',
  0, 3, '', '003.mp3', 'Remembrance before sleeping', 0,
  'In Your name, O Allah, I die and I live',
  'In Your name: with the mention of Your name. /55I die and I live: sleep is a lesser death and waking is life after it/55',
  'Hudhayfah said that when the Prophet, peace be upon him, went to bed at night he would say: In Your name, O Allah, I die and I live. Reported by al-Bukhari.',
  '',
  '');

INSERT INTO HSN_en VALUES (4,
  '<p><1>Glory be to Allah (33 times), praise be to Allah (33 times), and Allah is the Greatest (34 times)</1></p>',
  0, 1, '', '004.mp3', 'Remembrance before sleeping', 0,
  'Glory be to Allah (33 times), praise be to Allah (33 times), and Allah is the Greatest (34 times)',
  'Glory be to Allah: declaring Allah free of every imperfection. /55Allah is the Greatest: greater than everything/55',
  'Ali reported that the Prophet, peace be upon him, told him and Fatimah: When you go to bed, say Allah is the Greatest thirty-four times, Glory be to Allah thirty-three times and Praise be to Allah thirty-three times; that is better for you than a servant. Agreed upon.',
  'This remembrance gives strength for the burdens of the day and is better than a servant.',
  '');

INSERT INTO HSN_en VALUES (5,
  '<p><1>I seek the forgiveness of Allah, I seek the forgiveness of Allah, I seek the forgiveness of Allah. O Allah, You are Peace and from You comes peace. Blessed are You, O Possessor of majesty and honour</1></p>',
  0, 1, '', '', 'Remembrance after the prayer', 0,
  'I seek the forgiveness of Allah, I seek the forgiveness of Allah, I seek the forgiveness of Allah. O Allah, You are Peace and from You comes peace. Blessed are You, O Possessor of majesty and honour',
  'Peace: one of the names of Allah, free of every defect. /55Blessed are You: great is Your glory and abundant Your goodness/55',
  'Thawban said: When the Messenger of Allah, peace be upon him, finished his prayer he asked forgiveness three times and said: O Allah, You are Peace and from You comes peace; blessed are You, O Possessor of majesty and honour. Reported by Muslim.',
  'Asking forgiveness after the prayer makes up for shortcomings in it.',
  '');

INSERT INTO HSN_en VALUES (6,
  '<p><1>There is no god but Allah alone, without partner; His is the dominion and His is the praise, and He has power over all things. O Allah, none can withhold what You give and none can give what You withhold, and the <G2>fortune</G> of the fortunate avails nothing against You</1></p><F2>',
  0, 1, '', '', 'Remembrance after the prayer', 0,
  'There is no god but Allah alone, without partner; His is the dominion and His is the praise, and He has power over all things. O Allah, none can withhold what You give and none can give what You withhold, and the fortune of the fortunate avails nothing against You',
  'None can withhold what You give: no one can prevent what You have decreed to give. /55Fortune: wealth and worldly standing; only good deeds benefit a person before Allah/55',
  'Al-Mughirah ibn Shubah reported that the Prophet, peace be upon him, used to say this after every obligatory prayer. Agreed upon.',
  'Affirming the oneness of Allah and accepting His decree in giving and withholding.',
  '');

-- footnotes: <Fn> after </1> in ZekarText; looked up by (FootNoteID, LangCode)
CREATE TABLE AzkarFootNotes (FootNoteID INTEGER NOT NULL, LangCode TEXT NOT NULL, FootNoteText TEXT NOT NULL,
  HisnFootNoteText TEXT NOT NULL DEFAULT '', PRIMARY KEY (FootNoteID, LangCode));
INSERT INTO AzkarFootNotes VALUES (1, 'ar', 'رواه مسلم', 'رواه مسلم');
INSERT INTO AzkarFootNotes VALUES (1, 'en', 'Reported by Muslim', 'Reported by Muslim');
INSERT INTO AzkarFootNotes VALUES (2, 'ar', 'متفق عليه: رواه البخاري ومسلم', 'متفق عليه');
INSERT INTO AzkarFootNotes VALUES (2, 'en', 'Agreed upon: reported by al-Bukhari and Muslim', 'Agreed upon');

-- ghareeb words: <Gn>word</G> in ZekarText
CREATE TABLE Ghareeb (GhareebID INTEGER PRIMARY KEY, GhareebText TEXT NOT NULL);
INSERT INTO Ghareeb VALUES (1, 'الملك: السلطان والتصرف التام');
INSERT INTO Ghareeb VALUES (2, 'الجد: الحظ والغنى');

CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, ZekarID INTEGER NOT NULL, CatID INTEGER NOT NULL DEFAULT 2, Note TEXT);
COMMIT;
