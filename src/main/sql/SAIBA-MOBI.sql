-- SAIBA-MOBI: the local database that SaibaMobiDataHelper copies from the assets.
-- Its onCreate/onUpgrade are empty, so every table comes from here. call_id columns are
-- INTEGER so that the helper's deletes with text like ' 1 ' match the stored 1.
PRAGMA user_version = 10;

CREATE TABLE global_upcoming_renewals (_id INTEGER PRIMARY KEY, days TEXT);
CREATE TABLE state_master (state_id INTEGER PRIMARY KEY AUTOINCREMENT, state_name TEXT);
CREATE TABLE city_master (city_id INTEGER PRIMARY KEY AUTOINCREMENT, state_id INTEGER, city_name TEXT);
CREATE TABLE travelling_exp (_id INTEGER PRIMARY KEY AUTOINCREMENT, sr_no INTEGER, call_id INTEGER, visit_from TEXT,
    visit_to TEXT, distance TEXT, rate_km TEXT, amount TEXT, spent_on TEXT, remarks TEXT, paid TEXT);
CREATE TABLE pa_member_detail_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, sr_no INTEGER, call_id INTEGER, name TEXT,
    age TEXT, nominee TEXT, nomi_relation TEXT, image BLOB, signature BLOB);
CREATE TABLE policy_particular_main_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, name_particular TEXT, sum_insured TEXT,
    rate TEXT, premium TEXT, call_id INTEGER);
CREATE TABLE cust_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT, city_district TEXT, pincode TEXT,
    phone TEXT, call_id INTEGER);
CREATE TABLE primary_contact_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, call_id INTEGER, name TEXT, dob TEXT, age TEXT,
    mobile TEXT, email TEXT, address TEXT);
CREATE TABLE policy_detail_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, business_date TEXT, start_date TEXT,
    expiry_date TEXT, category TEXT, call_id INTEGER);
CREATE TABLE policy_particular_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, call_id INTEGER, fire TEXT, burglary TEXT,
    cash_transit TEXT, cash_safe TEXT, fire_sum_ins TEXT, burg_sum_ins TEXT, cash_trans_sum_ins TEXT, cash_safe_sum_ins TEXT,
    fire_rate TEXT, burg_rate TEXT, cash_trans_rate TEXT, cash_safe_rate TEXT);
CREATE TABLE policy_summary_master (_id INTEGER PRIMARY KEY AUTOINCREMENT, sr_no INTEGER, pa_covered TEXT,
    tot_basic_prem REAL, gross_prem REAL);

-- Renewals and premium reminders look this many days ahead (the app reads the last row).
INSERT INTO global_upcoming_renewals (_id, days) VALUES (1, '30');

INSERT INTO state_master (state_id, state_name) VALUES (1, 'Maharashtra'), (2, 'Karnataka'), (3, 'Delhi'), (4, 'Punjab');
INSERT INTO city_master (state_id, city_name) VALUES
    (1, 'Mumbai'), (1, 'Pune'), (1, 'Nagpur'),
    (2, 'Bengaluru'), (2, 'Mysuru'),
    (3, 'New Delhi'),
    (4, 'Ludhiana'), (4, 'Amritsar');
