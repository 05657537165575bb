/*
 * Names the three periods a plan can run for, from monthly to lifetime.
 */
package app.di;

public enum PlanPeriod {
   MONTHLY(),
   YEARLY(),
   LIFETIME();
}
