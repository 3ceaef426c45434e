-- Schema of app_db, the church office program's database: every table the screens use.
CREATE DATABASE IF NOT EXISTS app_db;
USE app_db;

CREATE TABLE IF NOT EXISTS `users` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `password` VARCHAR(255),
  `assign` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `members` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `full_name` VARCHAR(255),
  `address` VARCHAR(255),
  `birthday` VARCHAR(255),
  `contact_number` VARCHAR(255),
  `relation_status` VARCHAR(255),
  `date` DATE
);

CREATE TABLE IF NOT EXISTS `event` (
  `id` INT,
  `event_name` VARCHAR(255),
  `location` VARCHAR(255),
  `estimated_budget` VARCHAR(255),
  `estimated_time_start` VARCHAR(255),
  `estimated_time_end` VARCHAR(255),
  `estimated_kids_attend` VARCHAR(255),
  `estimated_adult_attend` VARCHAR(255),
  `total` VARCHAR(255),
  `speaker` VARCHAR(255),
  `date` DATE
);

CREATE TABLE IF NOT EXISTS `pastors` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `weekend_worship` (
  `id` VARCHAR(255),
  `date` DATE,
  `time` VARCHAR(255),
  `emcee` VARCHAR(255),
  `event` VARCHAR(255),
  `actual_start` VARCHAR(255),
  `actual_end` VARCHAR(255),
  `actual_length` VARCHAR(255),
  `praise_and_worship_start` VARCHAR(255),
  `praise_and_worship_end` VARCHAR(255),
  `praise_and_worship_length` VARCHAR(255),
  `transition_start` VARCHAR(255),
  `transition_end` VARCHAR(255),
  `transition_length` VARCHAR(255),
  `offering_start` VARCHAR(255),
  `offering_end` VARCHAR(255),
  `offering_len` VARCHAR(255),
  `word_start` VARCHAR(255),
  `word_end` VARCHAR(255),
  `word_length` VARCHAR(255),
  `fast_1` VARCHAR(255),
  `fast_2` VARCHAR(255),
  `fast_3` VARCHAR(255),
  `slow_1` VARCHAR(255),
  `slow_2` VARCHAR(255),
  `slow_3` VARCHAR(255),
  `minister` VARCHAR(255),
  `text` VARCHAR(255),
  `special_number` VARCHAR(255),
  `minister_name` VARCHAR(255),
  `song` VARCHAR(255),
  `minister_id` VARCHAR(255),
  `Adult_congregation` VARCHAR(255),
  `teacher` VARCHAR(255),
  `kids_0_3` VARCHAR(255),
  `4_6` VARCHAR(255),
  `7_12` VARCHAR(255),
  `yayas` VARCHAR(255),
  `total_attendance` INT,
  `minister_preacher` VARCHAR(255),
  `No_of_invelop_chair` VARCHAR(255),
  `approx_no_decisions` VARCHAR(255),
  `remarks` TEXT,
  `fullname` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `youth_service` (
  `id` VARCHAR(255),
  `date` DATE,
  `time` VARCHAR(255),
  `emcee` VARCHAR(255),
  `event` VARCHAR(255),
  `actual_start` VARCHAR(255),
  `actual_end` VARCHAR(255),
  `actual_length` VARCHAR(255),
  `praised_and_worship_start` VARCHAR(255),
  `praised_and_worship_end` VARCHAR(255),
  `praised_and_worship_length` VARCHAR(255),
  `transition_start` VARCHAR(255),
  `transition_end` VARCHAR(255),
  `transition_length` VARCHAR(255),
  `offering_start` VARCHAR(255),
  `offering_end` VARCHAR(255),
  `offering_length` VARCHAR(255),
  `word_start` VARCHAR(255),
  `word_end` VARCHAR(255),
  `word_length` VARCHAR(255),
  `fast_1` VARCHAR(255),
  `fast_2` VARCHAR(255),
  `fast_3` VARCHAR(255),
  `slow_1` VARCHAR(255),
  `slow_2` VARCHAR(255),
  `slow_3` VARCHAR(255),
  `minister_name` VARCHAR(255),
  `minister_tithes` VARCHAR(255),
  `text` VARCHAR(255),
  `minister_id` VARCHAR(255),
  `song` VARCHAR(255),
  `onsite` INT,
  `online` INT,
  `approx_no` VARCHAR(255),
  `minister_preacher` VARCHAR(255),
  `no_of_envelops_on_chairs` VARCHAR(255),
  `full_name` VARCHAR(255),
  `remarks` TEXT
);

CREATE TABLE IF NOT EXISTS `pastore_weekly_report` (
  `Description` VARCHAR(255),
  `summary` VARCHAR(255),
  `Amount` VARCHAR(255),
  `date` DATE
);

CREATE TABLE IF NOT EXISTS `counting` (
  `id` INT,
  `date` DATE,
  `TandO` VARCHAR(255),
  `amount` VARCHAR(255),
  `category` VARCHAR(255),
  `summary` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `cash_count_category` (
  `category` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `tithes_and_others` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `date` DATE,
  `dr_amount` DOUBLE,
  `description` VARCHAR(255),
  `cr_percent` DOUBLE,
  `cr_amount` DOUBLE,
  `counting_code` VARCHAR(255),
  `total_amount_category` VARCHAR(255),
  `category` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `operations_ledger` (
  `id` INT,
  `date` DATE,
  `dr_amount` VARCHAR(255),
  `description` VARCHAR(255),
  `category` VARCHAR(255),
  `cr_amount` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `general_cash_bank` (
  `id` INT,
  `date` DATE,
  `particulars` VARCHAR(255),
  `denomination` VARCHAR(255),
  `bank` VARCHAR(255),
  `amount` VARCHAR(255),
  `breakdown` VARCHAR(255),
  `category` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `general_cash_bank_category` (
  `category` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `bank_recon` (
  `id` INT,
  `date` DATE,
  `month` VARCHAR(255),
  `week_amount` VARCHAR(255),
  `number_of_week` VARCHAR(255),
  `description` VARCHAR(255),
  `category` VARCHAR(255),
  `ledger` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `bank_recon_category` (
  `category` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `weekreport` (
  `id` VARCHAR(255),
  `date` DATE,
  `amount` VARCHAR(255),
  `allocations` VARCHAR(255),
  `amount_in_category` VARCHAR(255),
  `percent` VARCHAR(255),
  `total_amount` VARCHAR(255),
  `year` VARCHAR(255),
  `release` VARCHAR(255),
  `category` VARCHAR(255),
  `return` VARCHAR(255),
  `available_balance` VARCHAR(255),
  `check_issuance` VARCHAR(255),
  `remaining_balance` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `check_issuance` (
  `id` VARCHAR(255),
  `check_number` VARCHAR(255),
  `bank_name` VARCHAR(255),
  `amount` VARCHAR(255),
  `reason` VARCHAR(255),
  `name_of_receiver` VARCHAR(255),
  `issuer` VARCHAR(255),
  `date` DATE,
  `request` DATE,
  `rff` VARCHAR(255),
  `released` DATE,
  `payee` VARCHAR(255),
  `particulars` VARCHAR(255),
  `category` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `check_issuance_addCategory` (
  `category` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `check_received` (
  `id` INT,
  `check_number` VARCHAR(255),
  `bank_name` VARCHAR(255),
  `amount` VARCHAR(255),
  `reason` VARCHAR(255),
  `name_of_receiver` VARCHAR(255),
  `issuer` VARCHAR(255),
  `date` DATE
);

CREATE TABLE IF NOT EXISTS `giving_masters` (
  `fullname` VARCHAR(255),
  `amount` VARCHAR(255),
  `date` DATE,
  `category` VARCHAR(255),
  `service_time` VARCHAR(255),
  `partners_name` TEXT
);

CREATE TABLE IF NOT EXISTS `business_dedication` (
  `record_number` INT,
  `date` DATE,
  `worship_service` VARCHAR(255),
  `leaders_of_couple` VARCHAR(255),
  `business_owner` VARCHAR(255),
  `home_number` VARCHAR(255),
  `mobile_number` VARCHAR(255),
  `business_name` VARCHAR(255),
  `nature_of_business` VARCHAR(255),
  `member_of_victory` VARCHAR(255),
  `how_long` VARCHAR(255),
  `church_attend` VARCHAR(255),
  `leaders_home_number` VARCHAR(255),
  `leaders_mobile_number` VARCHAR(255),
  `venue` VARCHAR(255),
  `date_event` DATE,
  `time` VARCHAR(255),
  `number_of_guest` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `wedding` (
  `record_id` INT,
  `date` DATE,
  `worship_service` VARCHAR(255),
  `small_group_leader` VARCHAR(255),
  `groom` VARCHAR(255),
  `bride` VARCHAR(255),
  `groom_name` VARCHAR(255),
  `groom_home_number` VARCHAR(255),
  `groom_mobile_number` VARCHAR(255),
  `groom_occupation` VARCHAR(255),
  `groom_member_of_victory` VARCHAR(255),
  `groom_victory_length` VARCHAR(255),
  `groom_church_attended` VARCHAR(255),
  `bride_name` VARCHAR(255),
  `bride_home_number` VARCHAR(255),
  `bride_mobile_number` VARCHAR(255),
  `bride_occupation` VARCHAR(255),
  `bride_member_of_victory` VARCHAR(255),
  `bride_victory_length` VARCHAR(255),
  `bride_church_attended` VARCHAR(255),
  `meeting_details` VARCHAR(255),
  `reason_to_marry` VARCHAR(255),
  `parents_opinion` VARCHAR(255),
  `wedding_plans` VARCHAR(255),
  `wedding_venue` VARCHAR(255),
  `wedding_date` DATE,
  `wedding_time` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `childdedication` (
  `record_id` INT,
  `date` DATE,
  `worship_service` VARCHAR(255),
  `group_leaders` VARCHAR(255),
  `mother` VARCHAR(255),
  `father` VARCHAR(255),
  `childname` VARCHAR(255),
  `gender` VARCHAR(255),
  `birthdate` DATE,
  `age` VARCHAR(255),
  `birthplace` VARCHAR(255),
  `address` VARCHAR(255),
  `f_fathersname` VARCHAR(255),
  `f_homenumber` VARCHAR(255),
  `f_mobilenumber` VARCHAR(255),
  `f_memberofvictory` VARCHAR(255),
  `howlong` VARCHAR(255),
  `churchAttended` VARCHAR(255),
  `m_mothername` VARCHAR(255),
  `m_motherhomenumber` VARCHAR(255),
  `m_mobilenumber` VARCHAR(255),
  `m_memberofvictory` VARCHAR(255),
  `m_howlong` VARCHAR(255),
  `m_churchattended` VARCHAR(255),
  `venue` VARCHAR(255),
  `m_date` DATE,
  `v_time` VARCHAR(255),
  `guests` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `counseling` (
  `record_number` INT,
  `date` DATE,
  `worship_service` VARCHAR(255),
  `group_leaders` VARCHAR(255),
  `occupation` VARCHAR(255),
  `nature_of_problem` VARCHAR(255),
  `name_of_counselee` VARCHAR(255),
  `home_number` VARCHAR(255),
  `mobile_number` VARCHAR(255),
  `member_of_victory` VARCHAR(255),
  `how_long` VARCHAR(255),
  `church_attended` VARCHAR(255),
  `previous_counseling` VARCHAR(255),
  `brief` TEXT,
  `pastors_recommendation` TEXT
);

CREATE TABLE IF NOT EXISTS `funeral` (
  `record_id` INT,
  `date` DATE,
  `worship_service` VARCHAR(255),
  `small_group_leader` VARCHAR(255),
  `name_of_deceased` VARCHAR(255),
  `cause_of_death` VARCHAR(255),
  `age` VARCHAR(255),
  `member_of_victory` VARCHAR(255),
  `name_of_spouse` VARCHAR(255),
  `relation_to_the_deceased` VARCHAR(255),
  `home_number` VARCHAR(255),
  `mobile_number` VARCHAR(255),
  `name_of_small_group` VARCHAR(255),
  `home_number_of_small` VARCHAR(255),
  `mobile_number_of_small` VARCHAR(255),
  `venue` VARCHAR(255),
  `v_date` DATE,
  `time` VARCHAR(255),
  `expected_number_of_guests` VARCHAR(255),
  `religion_of_the_family` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `Items_inventory` (
  `id` INT,
  `item_name` VARCHAR(255),
  `date` DATE,
  `address` VARCHAR(255),
  `pcs` VARCHAR(255),
  `item_status` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `donations` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `itemID` VARCHAR(255),
  `ItemName` VARCHAR(255),
  `ItemStatus` VARCHAR(255),
  `AvailablePcs` VARCHAR(255),
  `Pcs_Inventory` VARCHAR(255),
  `TotalAvailableItem` VARCHAR(255),
  `DonateTo` VARCHAR(255),
  `Address` VARCHAR(255),
  `ContactNumber` VARCHAR(255),
  `date` DATE
);

CREATE TABLE IF NOT EXISTS `donation` (
  `item_id` VARCHAR(255),
  `item_name` VARCHAR(255),
  `pcs` VARCHAR(255),
  `date_of_purchase` VARCHAR(255),
  `donate_to` VARCHAR(255),
  `item_image` LONGBLOB,
  `item_code` VARCHAR(255),
  `address` VARCHAR(255),
  `contact_number` VARCHAR(255),
  `date` DATE
);

CREATE TABLE IF NOT EXISTS `item_used` (
  `id` INT,
  `itemname` VARCHAR(255),
  `available_pcs` VARCHAR(255),
  `borrowpcs` VARCHAR(255),
  `totalpcs` VARCHAR(255),
  `item_status` VARCHAR(255),
  `name_of_borrower` VARCHAR(255),
  `contact_number` VARCHAR(255),
  `address` VARCHAR(255),
  `borrow_date` DATE,
  `return_date` DATE,
  `record_id` INT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `history` (
  `id` INT,
  `itemname` VARCHAR(255),
  `available_pcs` VARCHAR(255),
  `borrowpcs` VARCHAR(255),
  `totalpcs` VARCHAR(255),
  `item_status` VARCHAR(255),
  `name_of_borrower` VARCHAR(255),
  `return_date` DATE,
  `record_id` INT AUTO_INCREMENT PRIMARY KEY
);

-- id is the item's id, shared by every lending or return of it; record_id keys one record.
-- A database made before record_id existed gets it here.
ALTER TABLE `item_used` ADD COLUMN IF NOT EXISTS `record_id` INT AUTO_INCREMENT PRIMARY KEY;
ALTER TABLE `history` ADD COLUMN IF NOT EXISTS `record_id` INT AUTO_INCREMENT PRIMARY KEY;
