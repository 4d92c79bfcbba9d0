package org.yelong.ssm.service;

/**
 * Stand-in for yelong-ssm (no registry serves it): services extend it and use no member.
 */
public class BaseSsmModelService {

}
