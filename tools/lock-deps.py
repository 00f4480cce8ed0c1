#!/usr/bin/env python3
"""Dev-time tool: flatten the dependency closure of deps.txt into pom.xml (a lock).

androidx POMs are written for Gradle (which reads .module files instead). Maven reading them
hits exact-version ranges like [1.7.1] that conflict between paths, and AAR-only artifacts
referenced without <type>aar</type> (Maven then asks for a .jar that does not exist).
This resolves the graph the Gradle way (highest version wins, a range taken as its lower
bound, packaging read from each POM, parent POMs followed) and writes every artifact of
the closure as a direct dependency with the right <type> and transitive resolution off
(*:*), between the LOCKED-DEPS markers. Artifacts declared by hand elsewhere in pom.xml
(kotlin-stdlib, junit, robolectric) are left out and resolved by Maven as usual.
POMs are read from ~/.m2; missing ones are fetched with `mvn dependency:get`.

Usage: python3 tools/lock-deps.py
"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
LOCKED_GROUPS = ("androidx.", "com.google.android.material")
SKIP = {"org.jetbrains.kotlin:kotlin-stdlib", "org.jetbrains.kotlin:kotlin-stdlib-common",
        "org.jetbrains.kotlin:kotlin-stdlib-jdk7", "org.jetbrains.kotlin:kotlin-stdlib-jdk8"}


def vkey(v):
    return [(0, int(x), "") if x.isdigit() else (1, 0, x) for x in re.split(r"[.-]", v)]


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


_cache = {}


def _load(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                        "-Dtransitive=false"], check=True)
    return ET.parse(p).getroot()


def _props_and_mgmt(root, g, a, v):
    """properties + dependencyManagement versions, following <parent> (no BOM imports)."""
    props, mgmt = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pg, pa, pv = (par.findtext(NS + x).strip() for x in ("groupId", "artifactId", "version"))
        props, mgmt = _props_and_mgmt(_load(pg, pa, pv), pg, pa, pv)
    props.update({"project.version": v, "pom.version": v, "project.groupId": g})
    pr = root.find(NS + "properties")
    for e in (pr if pr is not None else []):
        props[e.tag.replace(NS, "")] = (e.text or "").strip()
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    for d in (dm if dm is not None else []):
        mgmt[(d.findtext(NS + "groupId").strip(), d.findtext(NS + "artifactId").strip())] = (d.findtext(NS + "version") or "").strip()
    return props, mgmt


def _interp(s, props):
    for _ in range(5):
        s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    return s


def read_pom(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    root = _load(g, a, v)
    props, mgmt = _props_and_mgmt(root, g, a, v)
    packaging = (root.findtext(NS + "packaging") or "jar").strip()
    deps = []
    dnode = root.find(NS + "dependencies")
    for d in (dnode if dnode is not None else []):
        scope = (d.findtext(NS + "scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "").strip() == "true":
            continue
        dg = _interp(d.findtext(NS + "groupId").strip(), props)
        da = _interp(d.findtext(NS + "artifactId").strip(), props)
        dv = _interp((d.findtext(NS + "version") or mgmt.get((dg, da), "")).strip(), props)
        m = re.match(r"^[\[(]([^,\])]+)", dv)
        if m:
            dv = m.group(1)
        if not dv or "$" in dv:
            print(f"warning: {g}:{a}:{v} -> {dg}:{da} has no usable version", file=sys.stderr)
            continue
        deps.append((dg, da, dv))
    _cache[key] = (packaging, deps)
    return _cache[key]


def closure(roots):
    """roots: list of (g,a,v). Returns {g:a: version} with highest-wins semantics."""
    selected = {}
    for g, a, v in roots:
        k = f"{g}:{a}"
        if k not in selected or vkey(v) > vkey(selected[k]):
            selected[k] = v
    while True:
        before = dict(selected)
        requested = dict(selected)
        seen, stack = set(), [f"{g}:{a}" for g, a, _ in roots]
        while stack:
            k = stack.pop()
            if k in seen:
                continue
            seen.add(k)
            g, a = k.split(":")
            if k in SKIP:
                continue  # declared in the pom itself
            for dg, da, dv in read_pom(g, a, selected[k])[1]:
                dk = f"{dg}:{da}"
                if dk not in requested or vkey(dv) > vkey(requested[dk]):
                    requested[dk] = dv
                selected.setdefault(dk, requested[dk])
                if vkey(requested[dk]) > vkey(selected[dk]):
                    selected[dk] = requested[dk]
                stack.append(dk)
        new = {k: requested[k] for k in seen}
        if new == before:
            return new
        selected = new


def main():
    main_roots, test_roots = [], []
    for line in open(os.path.join(HERE, "deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("exclude "):
            SKIP.add(line[8:].strip())  # a dependency that a library names and the app does without
            continue
        scope = "compile"
        if line.startswith("test "):
            scope, line = "test", line[5:].strip()
        g, a, v = line.split(":")
        (test_roots if scope == "test" else main_roots).append((g, a, v))
    pom = open(os.path.join(HERE, "pom.xml")).read()
    outside = re.sub(r"<!-- LOCKED-DEPS:BEGIN.*?<!-- LOCKED-DEPS:END -->", "", pom, flags=re.S)
    for g, a in re.findall(r"<groupId>([^<$]+)</groupId>\s*<artifactId>([^<$]+)</artifactId>", outside):
        SKIP.add(f"{g}:{a}")  # declared by hand in the pom: Maven resolves it
    main = closure(main_roots)
    full = closure(main_roots + test_roots)
    out = []
    for k in sorted(full):
        if k in SKIP:
            continue
        g, a = k.split(":")
        v = full[k]
        scope = "" if k in main else "<scope>test</scope>"
        packaging = read_pom(g, a, v)[0]
        t = "<type>aar</type>" if packaging == "aar" else ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pom = open(os.path.join(HERE, "pom.xml")).read()
    begin, end = "<!-- LOCKED-DEPS:BEGIN (generated by tools/lock-deps.py) -->", "<!-- LOCKED-DEPS:END -->"
    i, j = pom.index(begin) + len(begin), pom.index(end)
    pom = pom[:i] + "\n" + "\n".join(out) + "\n    " + pom[j:]
    open(os.path.join(HERE, "pom.xml"), "w").write(pom)
    print(f"{len(out)} dependencies written ({sum(1 for k in full if k not in main)} test-only)")


if __name__ == "__main__":
    main()
