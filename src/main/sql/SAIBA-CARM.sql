-- SAIBA-CARM: the local database that SaibaDatabaseHandler copies from the assets (templates; the
-- same customer and policy book tables as SAIBA-POINT). user_version 1 = the handler's DATABASE_VERSION.
PRAGMA user_version = 1;

CREATE TABLE customer_master (_CustID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Gender TEXT, DOB TEXT,
    MaritalStatus TEXT, MaritalDate TEXT, Phone TEXT, phone_land TEXT, Address TEXT, City TEXT, State TEXT, Email TEXT,
    Pincode TEXT, CustType TEXT, PanNum TEXT, Reference TEXT, contact_person TEXT);
CREATE TABLE gene_master (control_num INTEGER, cust_code INTEGER, insurar_id INTEGER, policy_type_id INTEGER,
    policy_num TEXT, covernote_num TEXT, i_date TEXT, expiry_date TEXT, policy_name TEXT);
CREATE TABLE motor_master (control_number INTEGER, zone TEXT, rto TEXT, premium_amount TEXT, ncb TEXT,
    chassis_number TEXT, engine_number TEXT, man_year TEXT, make TEXT, model TEXT, vehicle_type TEXT,
    registration_number TEXT);
CREATE TABLE fire_master (control_num INTEGER, industry_type TEXT, ratecode TEXT, riskcode TEXT, sum_insured TEXT,
    add_on_cover TEXT);
CREATE TABLE mediclaime (control_num INTEGER, name TEXT, mediclaim_type TEXT, age TEXT, gender TEXT, relation TEXT,
    sum_insured TEXT);
CREATE TABLE engg_table (control_num INTEGER, type_policy_eng TEXT, sum_insured TEXT);
CREATE TABLE misc_table (control_num INTEGER, type_policy_misc TEXT, sum_insured TEXT);
CREATE TABLE life_gene_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, control_num INTEGER, cust_code INTEGER,
    insurar_id INTEGER, policy_type_id INTEGER, policy_num TEXT, plan_num TEXT, plan_name TEXT, premium_amount INTEGER,
    sum_assured TEXT, commence_date TEXT, terms TEXT, ppt TEXT, maturity_date TEXT, payment_id INTEGER);
CREATE TABLE policy_type_master (_id INTEGER PRIMARY KEY, policy_type TEXT);
CREATE TABLE policy_name_master (_id INTEGER PRIMARY KEY, policy_name TEXT, policy_group_name TEXT,
    policy_group_id INTEGER);
CREATE TABLE insurar_master (_id INTEGER PRIMARY KEY, insurar_name TEXT);
CREATE TABLE life_insurar_master (_id INTEGER PRIMARY KEY, insurar_name TEXT);
CREATE TABLE life_policy_type_master (_id INTEGER PRIMARY KEY, policy_type TEXT);
CREATE TABLE payment_mode_master (_id INTEGER PRIMARY KEY, payment_mode TEXT);
CREATE TABLE group_master (auto_id INTEGER PRIMARY KEY AUTOINCREMENT, group_name TEXT);
CREATE TABLE member_grp_cus (auto_id INTEGER, _CustID INTEGER, group_name TEXT, member_name TEXT);
CREATE TABLE template (_id INTEGER PRIMARY KEY AUTOINCREMENT, template TEXT, temp_info TEXT);
CREATE TABLE template_message (_id INTEGER, temp_msg TEXT);

-- Non_Life_Policy saves ids 1 motor, 2 fire, 3 mediclaim, 5 engineering, 6 miscellenous (the joins match these texts).
INSERT INTO policy_type_master (_id, policy_type) VALUES (1, 'motor'), (2, 'fire'), (3, 'mediclaim'), (5, 'engineering'),
    (6, 'miscellenous');
INSERT INTO policy_name_master (_id, policy_name, policy_group_name, policy_group_id) VALUES
    (1, 'Private Car Package', 'Motor', 1), (2, 'Two Wheeler Package', 'Motor', 1),
    (3, 'Standard Fire and Special Perils', 'Fire', 2), (4, 'Family Floater Health', 'Health', 3),
    (5, 'Contractors All Risk', 'Engineering', 5), (6, 'Burglary', 'Miscellaneous', 6);
INSERT INTO insurar_master (_id, insurar_name) VALUES (1, 'National General Insurance'), (2, 'Oriental Assurance'),
    (3, 'United Mutual Insurance'), (4, 'New Horizon General');
INSERT INTO life_insurar_master (_id, insurar_name) VALUES (1, 'Life Assurance Corporation'), (2, 'Evergreen Life'),
    (3, 'Sunrise Life Insurance');
INSERT INTO life_policy_type_master (_id, policy_type) VALUES (1, 'Endowment'), (2, 'Term'), (3, 'Money Back'),
    (4, 'ULIP');
INSERT INTO payment_mode_master (_id, payment_mode) VALUES (1, 'Yearly'), (2, 'Half Yearly'), (3, 'Quarterly'),
    (4, 'Monthly'), (5, 'Single');
