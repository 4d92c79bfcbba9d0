/*
 * Resolves the full URL of a service interface from its name by looking up one template record and
 * joining its base URL to its interface path. It returns null when the name is empty or no record
 * is found.
 */
package com.galtenex.core.platform.service.service.impl;

import com.galtenex.core.platform.service.service.ModuleServiceInterfaceService;
import com.galtenex.core.platform.service.vo.ModuleServiceInterfaceTemplateVO;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.yelong.core.model.service.SqlModelService;
import org.yelong.ssm.service.BaseSsmModelService;

/**
 * 模块服务接口 service
 */
public class ModuleServiceInterfaceServiceImpl extends BaseSsmModelService implements ModuleServiceInterfaceService {

    @Resource
    private SqlModelService modelService;

    @Override
    public String getInterfaceUrl(String interfaceName) {
        if (StringUtils.isEmpty(interfaceName)) {
            return null;
        }
        // The VO is passed as the query model with only interfaceName set, and findFirstBySqlModel
        // returns the first matching row.
        ModuleServiceInterfaceTemplateVO moduleServiceInterfaceTemplateVO = new ModuleServiceInterfaceTemplateVO();
        moduleServiceInterfaceTemplateVO.setInterfaceName(interfaceName);
        moduleServiceInterfaceTemplateVO = modelService.findFirstBySqlModel(ModuleServiceInterfaceTemplateVO.class,
                moduleServiceInterfaceTemplateVO);
        if (null == moduleServiceInterfaceTemplateVO) {
            return null;
        }
        // The two parts are joined with a single slash, e.g. base "svc" and path "api/x" give
        // "svc/api/x"; a null part appears as the text "null".
        return moduleServiceInterfaceTemplateVO.getServiceBaseUrl() + "/"
                + moduleServiceInterfaceTemplateVO.getInterfaceUrl();
    }

}
