// Stand-in for the Bukkit API (org.bukkit.attribute.AttributeModifier): only the members PlayerIntensify calls.
package org.bukkit.attribute;

import java.util.Objects;
import java.util.UUID;
import org.bukkit.inventory.EquipmentSlot;

public class AttributeModifier {
    private final UUID uuid;
    private final String name;
    private final double amount;
    /**
     * Used only by equals, hashCode and toString; this stub has no getOperation, unlike Bukkit.
     */
    private final Operation operation;
    private final EquipmentSlot slot;

    /**
     * No null checks; Bukkit's constructor rejects a null uuid, name or operation with
     * IllegalArgumentException.
     */
    public AttributeModifier(UUID uuid, String name, double amount, Operation operation, EquipmentSlot slot) {
        this.uuid = uuid;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
        this.slot = slot;
    }

    public UUID getUniqueId() { return uuid; }
    public String getName() { return name; }
    public double getAmount() { return amount; }
    public EquipmentSlot getSlot() { return slot; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AttributeModifier)) {
            return false;
        }
        AttributeModifier m = (AttributeModifier) o;
        return uuid.equals(m.uuid) && name.equals(m.name) && Double.compare(amount, m.amount) == 0
                && operation == m.operation && slot == m.slot;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid, name, amount, operation, slot);
    }

    @Override
    public String toString() {
        return "AttributeModifier{uuid=" + uuid + ", name=" + name + ", operation=" + operation + ", amount=" + amount
                + ", slot=" + slot + "}";
    }

    public enum Operation {
        ADD_NUMBER, ADD_SCALAR, MULTIPLY_SCALAR_1
    }
}
