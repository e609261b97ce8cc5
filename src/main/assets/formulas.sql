CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY, `title` TEXT, `position` INTEGER);
CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER PRIMARY KEY, `number` INTEGER, `title` TEXT, `position` INTEGER, `category` INTEGER, `type` INTEGER);
CREATE TABLE IF NOT EXISTS `formula` (`id` INTEGER PRIMARY KEY, `title` TEXT, `link` TEXT, `section` INTEGER);
INSERT INTO `category` VALUES (1, 'Algebra', 2), (2, 'Trigonometry', 1), (3, 'Calculus', 2), (4, 'Vectors', 1);
INSERT INTO `section` VALUES
 (1, 2, 'Progressions', 2, 1, 1),
 (2, 1, 'Quadratic Equations', 1, 1, 1),
 (3, 4, 'Trigonometric Ratios', 2, 2, 1),
 (4, -1, 'Basic Identities', 1, 2, 1),
 (5, 2, 'Derivatives', 2, 3, 2),
 (6, 1, 'Limits', 1, 3, 2),
 (7, 3, 'Integrals', 3, 3, 2),
 (8, 5, 'Cross Product', 2, 4, 2),
 (9, 4, 'Dot Product', 1, 4, 2);
INSERT INTO `formula` VALUES
 (1, 'Arithmetic Progression', 'formulas/1.png', 1),
 (2, 'Geometric Progression', 'formulas/2.png', 1),
 (3, 'Quadratic Roots', 'formulas/3.png', 2),
 (4, 'Discriminant', 'formulas/4.png', 2),
 (5, 'Sine and Cosine', 'formulas/5.png', 3),
 (6, 'Tangent', 'formulas/6.png', 3),
 (7, 'Pythagorean Identity', 'formulas/7.png', 4),
 (8, 'Double Angle', 'formulas/8.png', 4),
 (9, 'Power Rule', 'formulas/9.png', 5),
 (10, 'Product Rule', 'formulas/10.png', 5),
 (11, 'Standard Limits', 'formulas/11.png', 6),
 (12, 'L''Hopital''s Rule', 'formulas/12.png', 6),
 (13, 'Integration by Parts', 'formulas/13.png', 7),
 (14, 'Substitution', 'formulas/14.png', 7),
 (15, 'Cross Product Determinant', 'formulas/15.png', 8),
 (16, 'Magnitude of Cross Product', 'formulas/16.png', 8),
 (17, 'Dot Product', 'formulas/17.png', 9),
 (18, 'Angle Between Vectors', 'formulas/18.png', 9);
