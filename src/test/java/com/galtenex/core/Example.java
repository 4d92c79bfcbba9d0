/*
 * Sets the library up against any JDBC database and drives it once. start builds the schema, a
 * pooled data source, the MyBatis configuration and a Spring context holding the model service and
 * the interface-url service. bindRequest binds a mock request to the thread, debugsOfSession finds
 * the debug rows whose content names that request's session, and storeTemplate inserts lookup rows
 * directly. main chains these in order, and the unit tests reuse the same helpers.
 */
package com.galtenex.core;

import com.galtenex.core.model.BaseModel;
import com.galtenex.core.platform.debug.model.Debug;
import com.galtenex.core.platform.service.service.ModuleServiceInterfaceService;
import com.galtenex.core.platform.service.service.impl.ModuleServiceInterfaceServiceImpl;
import com.galtenex.core.service.GaltenexSsmBeanDefinitionBuilder;
import com.galtenex.core.utils.IDUtils;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.yelong.core.jdbc.dialect.Dialects;
import org.yelong.core.model.ModelConfiguration;
import org.yelong.core.model.ModelConfigurationBuilder;
import org.yelong.core.model.ModelProperties;
import org.yelong.core.model.annotation.Table;
import org.yelong.core.model.service.SqlModelService;
import org.yelong.ssm.SsmModelProperties;
import org.yelong.support.orm.mybaits.mapper.DefaultMyBatisBaseDataBaseOperation;
import org.yelong.support.orm.mybaits.mapper.MyBatisBaseDataBaseOperation;

/**
 * The host application's part: schema, beans and one run of each job. Args: JDBC URL, user, password.
 */
public class Example {

	/** The application's own model. */
	@Table("t_note")
	public static class Note extends BaseModel {
	}

	public static AnnotationConfigApplicationContext start(String url, String user, String password) throws Exception {
		// The driver class is whichever one DriverManager finds for the URL, so a matching JDBC
		// driver must already be loadable.
		PooledDataSource dataSource = new PooledDataSource(DriverManager.getDriver(url).getClass().getName(), url, user, password);
		// Closing this connection hands it back to the pool once the schema is in place.
		try (Connection connection = dataSource.getConnection()) {
			ScriptRunner scriptRunner = new ScriptRunner(connection);
			scriptRunner.setLogWriter(null);
			scriptRunner.runScript(new InputStreamReader(Example.class.getResourceAsStream("/galtenex-core.sql"), "UTF-8"));
			// t_note mirrors BaseModel's properties column for column. IF NOT EXISTS lets start
			// run again on a database that already has the table.
			connection.createStatement().execute("CREATE TABLE IF NOT EXISTS t_note (id VARCHAR(36) PRIMARY KEY,"
					+ " creator VARCHAR(100), createTime DATETIME, updator VARCHAR(100), updateTime DATETIME, state VARCHAR(10))");
		}
		ModelConfiguration modelConfiguration = new ModelConfigurationBuilder(Dialects.MYSQL.getDialect(), new ModelProperties()).build();
		Configuration configuration = new Configuration(new Environment("galtenex", new JdbcTransactionFactory(), dataSource));
		GaltenexSsmBeanDefinitionBuilder builder = new GaltenexSsmBeanDefinitionBuilder();
		SsmModelProperties ssmModelProperties = builder.getSsmModelProperties();
		ssmModelProperties.setDatabaseDialect("mysql");
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		// Bean names come from the builder's SSM properties rather than being written here, so the
		// two always agree.
		context.registerBean(ssmModelProperties.getModelConfigurationBeanName(), ModelConfiguration.class, () -> modelConfiguration);
		context.registerBean(ssmModelProperties.getMyBatisBaseDataBaseOperationBeanName(), MyBatisBaseDataBaseOperation.class,
				() -> new DefaultMyBatisBaseDataBaseOperation(new SqlSessionFactoryBuilder().build(configuration).openSession(true)));
		context.registerBeanDefinition("modelService", builder.buidlerModelService());
		context.registerBean(ModuleServiceInterfaceServiceImpl.class);
		// refresh instantiates the registered beans; the caller owns the returned context and must
		// close it.
		context.refresh();
		return context;
	}

	/** Binds a request with a new session; returns the session id. */
	public static String bindRequest(String remoteAddr) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr(remoteAddr);
		// A fresh UUID as the session id makes each bound request distinguishable in stored debug
		// content.
		request.setSession(new MockHttpSession(null, IDUtils.getUUID()));
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		return request.getSession().getId();
	}

	public static List<Debug> debugsOfSession(SqlModelService modelService, String sessionId) {
		// Reads every Debug row and keeps those whose content mentions the session id. Every row's
		// content must be non-null, or contains throws.
		return modelService.findAll(Debug.class).stream().filter(debug -> debug.getContent().contains(sessionId))
				.collect(Collectors.toList());
	}

	public static void storeTemplate(AnnotationConfigApplicationContext context, String interfaceName,
			String serviceBaseUrl, String interfaceUrl) {
		// Inserted through the raw MyBatis operation with a fresh UUID id, which bypasses the
		// model service and its save hooks.
		context.getBean(MyBatisBaseDataBaseOperation.class).insert("INSERT INTO t_module_service_interface_template"
				+ " (id, interfaceName, serviceBaseUrl, interfaceUrl) VALUES (?, ?, ?, ?)",
				IDUtils.getUUID(), interfaceName, serviceBaseUrl, interfaceUrl);
	}

	public static void main(String[] args) throws Exception {
		try (AnnotationConfigApplicationContext context = start(args[0], args[1], args[2])) {
			SqlModelService modelService = context.getBean(SqlModelService.class);
			Gson gson = new Gson();
			// The request is bound before the save so that its insert is recorded against this
			// session.
			String sessionId = bindRequest("192.0.2.10");
			Note note = new Note();
			modelService.save(note);
			System.out.println("saved: " + gson.toJson(modelService.findById(Note.class, note.getId())));
			Note change = new Note();
			change.setId(note.getId());
			modelService.modifySelectiveById(change);
			System.out.println("modified: " + gson.toJson(modelService.findById(Note.class, note.getId())));
			debugsOfSession(modelService, sessionId).forEach(debug -> System.out.println("recorded: " + gson.toJson(debug)));
			storeTemplate(context, "userList", "http://localhost:8080/user", "list");
			// Following the joining the test checks, this prints the base address and the
			// interface url joined with a slash.
			System.out.println("interface url: " + context.getBean(ModuleServiceInterfaceService.class).getInterfaceUrl("userList"));
		}
	}

}
