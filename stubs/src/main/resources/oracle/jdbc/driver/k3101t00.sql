-- Table k3101t00 of the Oracle stand-in (oracle.jdbc.driver.OracleDriver): the work numbers
-- N38ServletAplicacion lists by year of request date (to_char(fecha_pet,'YYYY')).
CREATE TABLE k3101t00 (num_trab NUMBER(8) NOT NULL, fecha_pet DATE NOT NULL);
INSERT INTO k3101t00 VALUES (30001, DATE '2003-02-14');
INSERT INTO k3101t00 VALUES (30002, DATE '2003-11-03');
INSERT INTO k3101t00 VALUES (40001, DATE '2004-01-20');
INSERT INTO k3101t00 VALUES (40002, DATE '2004-06-08');
INSERT INTO k3101t00 VALUES (40003, DATE '2004-12-30');
INSERT INTO k3101t00 VALUES (50001, DATE '2005-03-17');
