-- The bundled sentence library. android/prepare.sh builds it into assets/renvovik.db, which Room copies on
-- first use (RenvoVikDataBase). The tables are those that RenvoVikDataBase_Impl creates and validates.
CREATE TABLE IF NOT EXISTS `MyText` (`text` TEXT NOT NULL, `title` TEXT, `type` TEXT, `time` TEXT, `img` TEXT, `marker` TEXT, `horizontalText` TEXT NOT NULL, PRIMARY KEY(`text`));
CREATE TABLE IF NOT EXISTS `sentence` (`title` TEXT NOT NULL, `type` TEXT NOT NULL, `from` TEXT NOT NULL, `like` INTEGER NOT NULL, `love` INTEGER NOT NULL, `img` TEXT, PRIMARY KEY(`title`));
CREATE TABLE IF NOT EXISTS `columnEn` (`text` TEXT NOT NULL, `En` TEXT, `type` TEXT NOT NULL, `like` INTEGER NOT NULL, `love` INTEGER NOT NULL, PRIMARY KEY(`text`));
PRAGMA user_version = 2;

INSERT INTO `sentence` (`title`, `type`, `from`, `like`, `love`, `img`) VALUES
('认真走好每一步，路自然会变宽。', '金句', '', 12, 1, NULL),
('今天的汗水，是明天的底气。', '金句', '', 8, 0, NULL),
('慢一点没关系，别停下就好。', '金句', '晨风', 5, 0, NULL),
('心里有光，走夜路也不怕。', '金句', '', 20, 1, NULL),
('把日子过成自己喜欢的样子。', '金句', '小舟', 3, 0, NULL),
('答案不在远方，在脚下。', '金句', '', 7, 0, NULL),
('温柔而坚定，是最好的力量。', '金句', '', 9, 0, NULL),
('山高水长，来日方长。', '诗句', '', 4, 1, NULL),
('一窗明月半床书。', '诗句', '', 6, 0, NULL),
('雨后的街道，像刚洗过的心情。', '随记', '', 2, 0, NULL),
('傍晚的风把云吹成了棉花糖。', '随记', '', 1, 1, NULL),
('做难而正确的事。', '语录', '', 10, 0, NULL),
('行动是治愈焦虑的良药。', '语录', '', 11, 1, NULL),
('早安，今天也要好好吃饭。', '每日', '', 5, 0, NULL),
('晚安，把烦恼留给昨天。', '每日', '', 3, 0, NULL);

INSERT INTO `columnEn` (`text`, `En`, `type`, `like`, `love`) VALUES
('你是我所有的心动。', 'You are every flutter of my heart.', '“非常浪漫的英文句子”', 0, 0),
('有你的地方就是家。', 'Home is wherever you are.', '“非常浪漫的英文句子”', 0, 0),
('逆着光，也要向前走。', NULL, '逆光而行满怀希望的句子', 0, 0),
('黑夜再长，天也会亮。', NULL, '逆光而行满怀希望的句子', 0, 0),
('风起，心动。', NULL, '很短很惊艳的文案', 0, 0),
('人间值得。', NULL, '很短很惊艳的文案', 0, 0),
('我把平凡的日子，过出了电影的质感。', NULL, '超级有feel高级感满满的高赞文案', 0, 0),
('安静地发光，不必说给谁听。', NULL, '超级有feel高级感满满的高赞文案', 0, 0),
('愿你被这个世界温柔以待。', NULL, '温柔到爆的神仙文案', 0, 0),
('月亮不说话，却照亮了你。', NULL, '温柔到爆的神仙文案', 0, 0);
