CREATE TABLE IF NOT EXISTS t_debug (
	id VARCHAR(36) PRIMARY KEY,
	debugType VARCHAR(50),
	content VARCHAR(2000),
	creator VARCHAR(100),
	createTime DATETIME,
	updator VARCHAR(100),
	updateTime DATETIME,
	state VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS t_module_service_interface_template (
	id VARCHAR(36) PRIMARY KEY,
	interfaceName VARCHAR(200),
	serviceBaseUrl VARCHAR(500),
	interfaceUrl VARCHAR(500)
);
