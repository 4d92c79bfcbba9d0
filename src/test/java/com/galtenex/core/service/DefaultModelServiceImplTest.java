/*
 * Runs the model service end to end against an in-memory H2 database set up once for the whole
 * class through Example.start. The tests check audit filling on save and modify, with and without
 * a bound login, the debug row written for a save during a request, and the interface-url lookup.
 * All tests share one database, so assertions rely on fresh ids, a unique session id or relative
 * counts.
 */
package com.galtenex.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.galtenex.core.Example;
import com.galtenex.core.Example.Note;
import com.galtenex.core.check.CurrentLoginUserInfo;
import com.galtenex.core.check.CurrentLoginUserInfoHolder;
import com.galtenex.core.platform.debug.Debugs;
import com.galtenex.core.platform.debug.model.Debug;
import com.galtenex.core.platform.service.service.ModuleServiceInterfaceService;
import com.galtenex.core.platform.user.model.User;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.yelong.core.model.Model;
import org.yelong.core.model.service.SqlModelService;

public class DefaultModelServiceImplTest {

	private static AnnotationConfigApplicationContext context;

	private static SqlModelService modelService;

	@BeforeClass
	public static void start() throws Exception {
		// MySQL mode fits the MySQL dialect. DATABASE_TO_UPPER=false with case-insensitive
		// identifiers lets camel-case column names match, and DB_CLOSE_DELAY=-1 keeps the database
		// alive after the schema connection closes.
		context = Example.start("jdbc:h2:mem:galtenex;MODE=MySQL;DATABASE_TO_UPPER=false;"
				+ "CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1", "sa", "");
		modelService = context.getBean(SqlModelService.class);
	}

	@After
	public void unbind() {
		// Both bindings are thread-local; clearing them after each test keeps the no-login and
		// no-request cases independent of test order.
		RequestContextHolder.resetRequestAttributes();
		CurrentLoginUserInfoHolder.setCurrentLoginUserInfo(null);
	}

	private static void login() {
		User user = new User();
		user.setUsername("alice");
		CurrentLoginUserInfo currentLoginUserInfo = new CurrentLoginUserInfo();
		currentLoginUserInfo.setUser(user);
		CurrentLoginUserInfoHolder.setCurrentLoginUserInfo(currentLoginUserInfo);
	}

	private static Note saved(Note note) {
		modelService.save(note);
		// Reads back by note.getId(), which works because save writes the generated id onto the
		// model passed in.
		return modelService.findById(Note.class, note.getId());
	}

	@Test
	public void springRegistersDefaultModelService() {
		assertTrue(modelService instanceof DefaultModelServiceImpl);
		assertNotNull(saved(new Note()));
	}

	@Test
	public void saveWithoutLoginOrRequestFillsAuditColumns() {
		Note note = new Note();
		note.setId("given");
		Note found = saved(note);
		assertNotEquals("given", found.getId());
		assertEquals("system", found.getCreator());
		assertEquals("system", found.getUpdator());
		// With no login, both audit names fall back to system, and one timestamp serves as both
		// creation and update time.
		assertEquals(found.getCreateTime(), found.getUpdateTime());
		assertEquals("0", found.getState());
	}

	@Test
	public void saveTakesLoginUserAndKeepsGivenCreator() {
		login();
		Note note = new Note();
		// A creator set by the caller survives, while updator comes from the bound login.
		note.setCreator("bob");
		Note found = saved(note);
		assertEquals("bob", found.getCreator());
		assertEquals("alice", found.getUpdator());
	}

	@Test
	public void modifySetsUpdatorAndKeepsCreation() throws Exception {
		Note stored = saved(new Note());
		// The pause makes the modify's updateTime strictly later than the saved one.
		Thread.sleep(20);
		login();
		Note change = new Note();
		change.setId(stored.getId());
		modelService.modifySelectiveById(change);
		Note found = modelService.findById(Note.class, stored.getId());
		assertEquals("alice", found.getUpdator());
		assertTrue(found.getUpdateTime().after(stored.getUpdateTime()));
		// A full modify by condition, carrying every column of found, must still leave creator and
		// createTime as saved.
		modelService.modifyByCondition(found, modelService.getModelConfiguration().getModelSqlFragmentFactory()
				.createConditionSqlFragment("id = ?", found.getId()));
		found = modelService.findById(Note.class, stored.getId());
		assertEquals("system", found.getCreator());
		assertEquals(stored.getCreateTime(), found.getCreateTime());
	}

	@Test
	public void saveAbortsForModelWithoutAuditProperties() {
		// A bare Model subclass has none of BaseModel's properties, and the save is expected to
		// throw.
		assertThrows(RuntimeException.class, () -> modelService.save(new Model() {
		}));
	}

	@Test
	public void saveDuringRequestRecordsInsertOnce() {
		String sessionId = Example.bindRequest("192.0.2.10");
		saved(new Note());
		List<Debug> debugs = Example.debugsOfSession(modelService, sessionId);
		assertEquals(1, debugs.size());
		String content = debugs.get(0).getContent();
		assertTrue(content, content.contains(Note.class.getName()) && content.contains("192.0.2.10")
				&& content.contains("system"));
		// Debugs.insert saves through the same service while the request is still bound; count + 1
		// shows that saving a Debug records no further debug row.
		int count = modelService.findAll(Debug.class).size();
		Debugs.insert(modelService, "pf", "direct");
		assertEquals(count + 1, modelService.findAll(Debug.class).size());
	}

	@Test
	public void interfaceUrlJoinsBaseAndUrlOfMatchingTemplate() {
		Example.storeTemplate(context, "users", "http://localhost/user", "list");
		Example.storeTemplate(context, "roles", "http://localhost/role", "all");
		ModuleServiceInterfaceService service = context.getBean(ModuleServiceInterfaceService.class);
		// Only the matching row is used, with its base address and interface url joined by a
		// slash.
		assertEquals("http://localhost/role/all", service.getInterfaceUrl("roles"));
		assertNull(service.getInterfaceUrl("groups"));
		assertNull(service.getInterfaceUrl(""));
	}

}
